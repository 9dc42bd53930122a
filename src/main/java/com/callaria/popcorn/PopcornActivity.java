/*
 * Hosts the Unity game as the launcher activity and relays Android activity events to an SDK
 * lifecycle object, which the constructor obtains once from GCSDKLiteUnityProxy before any
 * callback can run. onCreate stores the running instance in a static field. The static underscore
 * methods can be reached through the class alone and return fixed values without reading any
 * field. onActivityResult first handles two request codes of its own, then calls the base class,
 * then the SDK, so every result reaches all three in that order.
 */
package com.callaria.popcorn;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;

import com.bw.gamecomb.GCSDKLiteUnityProxy;
import com.bw.gamecomb.IGCSDKLiteLifecycle;
import com.cydevan.rcs.CydevanUnityActivity;
import com.unity3d.player.UnityPlayer;

/**
 * Launcher activity built on CydevanUnityActivity. Every lifecycle callback runs the base class
 * first and then forwards to the IGCSDKLiteLifecycle object, always passing
 * UnityPlayer.currentActivity rather than this. Sign-in and Zappar results are handled here. The
 * class also holds k_dmsKBJsonContents, a JSON table of camera settings per device model. Each
 * rule has a ruleName, a list of actions (deviceResolution, cameraParameters, focus,
 * cameraCorrections) and a modelName block with either a "contains" or a "matches" list. The "//
 * carrier" texts inside those lists are ordinary JSON strings, so anything reading the arrays sees
 * them as entries too. Each rule fragment ends with ", " except the last one, "Default", which has
 * no modelName and sets 1280x720. Edits to the concatenation must keep the whole string valid
 * JSON.
 */
public class PopcornActivity extends CydevanUnityActivity 
{	
	//Unity Debug Tag
	private static final String TAG 	 = "Unity";
	
	/**
	 * Set in onCreate to the activity being created. Because the field is static, it is shared by
	 * every instance, and each later onCreate overwrites it with the newer activity.
	 */
	private static PopcornActivity 	m_instance 		= null;
	private static Context 			m_context	 	= null;
	/**
	 * Request code matched by the first case in onActivityResult. It and k_zapparRequestCode must
	 * stay distinct, because two case labels with the same constant value in one switch do not
	 * compile. Both must also stay compile-time constants (static final with a literal) to be
	 * usable as case labels.
	 */
	private final static int 		RC_SIGN_IN 		= 9001;
	//requestCode for when Zappar is launched 
    private final static int 		k_zapparRequestCode = 549937;
    /**
     * Receives each lifecycle event after the base class has handled it. It is assigned in the
     * constructor, so it is already set when the first callback (onCreate) runs. Every callback
     * dereferences it without a null check, so it must not be reassigned to null.
     */
    private IGCSDKLiteLifecycle mGCSDkLiteLifecycle = null;
    
    /**
     * Android creates activities through a public no-argument constructor, so this signature has
     * to remain public and parameterless for the launcher to start the class.
     */
    public PopcornActivity()
    {
    	// Fetched here rather than in onCreate, so the field is set by the time the framework
    	// makes its first lifecycle call.
    	mGCSDkLiteLifecycle = GCSDKLiteUnityProxy.getInstance();
    }
    	
    /**
     * Ordering matters: super.onCreate runs before anything else, so the base activity is set up
     * before this instance is published or the SDK is told about it.
     */
    @Override
    protected void onCreate(Bundle in_savedInstanceState) {
    	super.onCreate(in_savedInstanceState);
    	// Published only after super.onCreate returns, so code that reaches the activity through
    	// m_instance sees one whose base setup has completed.
    	m_instance = this;
       	
		// Logged at error priority under the Unity tag, like most messages in this class, so it
		// stays visible when logcat is filtered to errors only.
		Log.e(TAG, "onCreate reading from resources ");
		
		// The SDK receives UnityPlayer.currentActivity as it stands after super.onCreate, not
		// this. If the static field refers to another activity at that point, the SDK is bound to
		// that one.
		mGCSDkLiteLifecycle.onCreate(UnityPlayer.currentActivity);
    }
    
    public static void _ConnectToGooglePlay()
    {
    }
	
	public static void _ShowAchievements(String in_localisedMsg)
	{
		
	}
	
	public static void _ResetAchievements()
	{
		
	}
	
	public static void _UnlockAchievement(String in_achievementId)
	{
	
	}
	
	public static void _SetAchievementSteps(String in_achievementId, int in_currentSteps)
	{

	}
	
	/**
	 * Returns the constant false on every call. The sign-in result handled in onActivityResult
	 * does not change what this method reports.
	 */
	public static boolean _IsAuthenticated()
	{
		return false;
	}
	
    /**
     * Returns the constant 0 on every call, whatever achievements were passed to the other static
     * methods.
     */
    public static int _GetAchievementCount()
    {
    	return 0;
    }
    
    public static void clearCaches() 
    {
    }
    
    /**
     * Handles results in three stages. The switch reacts to the sign-in and Zappar request codes.
     * The base class then sees every result. Last, the SDK receives the same four values, with
     * UnityPlayer.currentActivity in place of this.
     */
    @Override
    public void onActivityResult(int in_requestCode, int in_resultCode, Intent in_data) 
    {
		// No case returns early. Each branch ends in break, so control always falls through to the
		// base-class and SDK calls below the switch.
		switch (in_requestCode) {
		// Sign-in branch. Only the distinction between RESULT_OK and any other result code is used
		// here; in_data is not examined.
		case RC_SIGN_IN:
			Log.d(TAG, "onActivityResult (requestCode is RC_SIGN_IN)");
			// RESULT_OK is the Activity constant -1. Any other value, including RESULT_CANCELED
			// (0), takes the else branch.
			if (in_resultCode == RESULT_OK) {
				// On success the code only logs. No state in this class changes, so
				// _IsAuthenticated still answers false afterwards.
				Log.d(TAG, "onActivityResult (resultCode is RESULT_OK) connection attempt started");
			} 
			else {
	            // either the sign in attempt failed or the user cancelled it; only logged
				UnityPlayer.currentActivity.runOnUiThread(new Runnable() 
				{
					// Runs on the UI thread of UnityPlayer.currentActivity, posted from
					// onActivityResult. runOnUiThread runs the task at once if the caller is
					// already on that thread, and queues it otherwise.
					public void run() 
					{
						// The anonymous Runnable has no getResources or getPackageName of its own.
						// The two calls below therefore resolve to the enclosing PopcornActivity,
						// not to UnityPlayer.currentActivity.
						Log.d(TAG, "onActivityResult - showActivityResultError - sign in error.");
						// Resources of this activity are used for the lookup, so the erCancel
						// string is searched for in this application's package.
						Resources res = getResources();
						// getIdentifier looks the string up by name at run time and returns 0 when
						// the package has no string resource called erCancel. In that case the log
						// below prints 0 instead of a resource ID.
						int erCancelID = res.getIdentifier("erCancel", "string", getPackageName());
						// The looked-up ID is only logged. No text is loaded or shown to the
						// player from it.
						Log.e(TAG, "onActivityResult cancelID "+erCancelID);
					}
	            });
			}
			// Without this break, a sign-in result would fall into the Zappar case and send
			// OnZapparClosed to Unity.
			break;
            
        // Reached only when the request code equals k_zapparRequestCode; the result code and data
        // are ignored here, so a cancelled Zappar session is reported the same way as a normal
        // exit.
        case k_zapparRequestCode:
            //let the game know that Zappar exited
            Log.e(TAG, "onActivityResult zappar just exited, notifying unity");
            // Delivery relies on Unity finding a GameObject named AppControllers with a method
            // named OnZapparClosed in the running scene. Renaming either on the game side stops
            // the notification without any error on this side.
            UnityPlayer.UnitySendMessage("AppControllers", "OnZapparClosed", "");
            break;
            
		// Catches every request code other than the two above, for example results meant for the
		// base class or the SDK. Both still receive them after the switch.
		default:			
			// Writes the raw pair, so a request code of 42 that returns RESULT_OK is logged as "42
			// : -1".
			Log.e(TAG, "onActivityResult onActivityResult " + in_requestCode + " : " + in_resultCode);
			break;
		}
    	
        // Called for every request code, including the two handled above. The base class therefore
        // also sees sign-in and Zappar results, after the local handling has already run.
        super.onActivityResult(in_requestCode, in_resultCode, in_data);
        
        // Last step. The SDK sees the result only after both the local switch and the base class
        // have finished, and it receives all codes without filtering.
        mGCSDkLiteLifecycle.onActivityResult(UnityPlayer.currentActivity,in_requestCode, in_resultCode, in_data);
	}
    
    
    /**
     * Android calls onStart after onCreate and again after each onRestart. The SDK is notified
     * only once the base class has started.
     */
    @Override
	protected void onStart() 
	{	
    	// The two log lines bracket super.onStart. If "called1" appears in logcat without
    	// "called2", the base-class call did not return normally.
    	Log.e(TAG, "onStart called1 ");    	
		super.onStart();
		Log.e(TAG, "onStart called2 ");
		// As in every callback here, the argument is UnityPlayer.currentActivity rather than this,
		// so the SDK works with whatever activity Unity currently records.
		mGCSDkLiteLifecycle.onStart(UnityPlayer.currentActivity);
	}
    
    
    /**
     * Android runs onRestart only when a stopped activity comes back to the foreground, and calls
     * onStart right after it. The SDK therefore gets onRestart and then onStart, in that order.
     */
    @Override
	protected void onRestart() 
	{	
    	Log.e(TAG, "onRestart called1 ");    	
		super.onRestart();
		Log.e(TAG, "onRestart called2 ");
		// Forwarded after the base class, matching the order used by every other callback in this
		// class.
		mGCSDkLiteLifecycle.onRestart(UnityPlayer.currentActivity);
	}
    /**
     * Runs when the activity is no longer visible. The SDK is told only after the base class has
     * handled the stop.
     */
    @Override
	protected void onStop() 
	{	
    	Log.e(TAG, "onStop called1 ");    	
		super.onStop();
		Log.e(TAG, "onStop called2 ");
		// Because the forwarding comes after super.onStop, any SDK work here runs once the base
		// class has finished its own stop handling.
		mGCSDkLiteLifecycle.onStop(UnityPlayer.currentActivity);
	}    
    
    /**
     * Last lifecycle callback of the instance. Nothing here clears m_instance, so the static field
     * still refers to this activity after it returns.
     */
    @Override
	protected void onDestroy() 
	{		
    	Log.e(TAG, "onDestroy called1 ");    	
		super.onDestroy();	
		Log.e(TAG, "onDestroy called2 ");
		// The interface method is spelled onDestory, and the call must keep that spelling to match
		// IGCSDKLiteLifecycle. It runs after super.onDestroy, so the base teardown has already
		// happened when the SDK hears of it.
		mGCSDkLiteLifecycle.onDestory(UnityPlayer.currentActivity);
    }
    
    
    /**
     * Android pauses an activity before it stops, so a normal exit produces pause, then stop, then
     * destroy for both the base class and the SDK.
     */
    @Override
	protected void onPause() 
	{
    	Log.e(TAG, "onPause called1");
		super.onPause();
		Log.e(TAG, "onPause called2 ");
		// Forwarded after super.onPause, as the other callbacks do. SDK code here runs after the
		// base class has paused.
		mGCSDkLiteLifecycle.onPause(UnityPlayer.currentActivity);
	}
    
    /**
     * Runs each time the activity comes back to the foreground, and after onStart on first launch.
     * The SDK sees onResume only after the base class has resumed.
     */
    @Override
    protected void onResume() 
    {
    	Log.e(TAG, "onResume called1 ");
    	super.onResume();
    	Log.e(TAG, "onResume called2 ");
    	// Together with onPause above, this keeps the SDK's view of foreground state in step with
    	// the base class, one event per transition.
    	mGCSDkLiteLifecycle.onResume(UnityPlayer.currentActivity);
    }
    
    /**
     * Android calls this when an already running instance of the activity receives a new intent,
     * instead of creating a second instance.
     */
    @Override
    protected void onNewIntent(Intent intent) 
    {
    	// The base class handles the new intent first. The same Intent object is then passed on
    	// unchanged.
    	super.onNewIntent(intent);
    	Log.e(TAG, "onDestroy called ");
    	// The SDK receives the intent that arrived here, together with
    	// UnityPlayer.currentActivity, in that argument order.
    	mGCSDkLiteLifecycle.onNewIntent(UnityPlayer.currentActivity,intent);
    }
    
    //Recommended camera settings per device model

    private static final String k_dmsKBJsonContents =  "" +
    		"{\"comment\":\"When modifying this file, follow indentation and tab patterns. Also, put model names on a separate line.\"," +
    		" \"docType\":\"RecommendedCameraSettingsKB\", \"kbVersion\":\"1.15.0.20160121\", \"platform\":\"Android\", \"rules\":[" +
    		
    		//Samsung Galaxy S6
    		"{\t\"ruleName\":\"Samsung Galaxy S6\", \"actions\":[{\"action\":\"deviceResolution\", \"parameters\":" +
    		"{\"width\":\"1920\", \"height\":\"1080\"}} ]," +
    		" \"modelName\":{\"contains\":[\"SM-G920T\",\t\t\t\t\t\"// T-Mobile\"," +
                                          " \"SM-G920A\",\t\t\t\t\t\"// ATT\"," +
                                          " \"SM-G920P\",\t\t\t\t\t\"// Sprint\"," +
                                          " \"SM-G920R4\",\t\t\t\t\"// US Cellular\"," +
                                          " \"SM-G920V\",\t\t\t\t\t\"// Verizon\"" +
    		"]} }, " +
    		  
    		//Samsung Galaxy S6 Edge
    		"{\t\"ruleName\":\"Samsung Galaxy S6 Edge\", \"actions\":[{\"action\":\"deviceResolution\", \"parameters\":" +
    		"{\"width\":\"1920\", \"height\":\"1080\"}} ]," +
    		" \"modelName\":{\"contains\":[\"SM-G925T\",\t\t\t\t\t\"// T-Mobile\"," +
                                          " \"SM-G925A\",\t\t\t\t\t\"// ATT\"," +
                                          " \"SM-G925P\",\t\t\t\t\t\"// Sprint\"," +
                                          " \"SM-G925R4\",\t\t\t\t\"// US Cellular\"," +
                                          " \"SM-G925V\",\t\t\t\t\t\"// Verizon\"" +
    		"]} }, " +

    		//Samsung Galaxy S6 Edge+
    		"{\t\"ruleName\":\"Samsung Galaxy S6 Edge+\", \"actions\":[{\"action\":\"deviceResolution\", \"parameters\":" +
    			"{\"width\":\"1920\", \"height\":\"1080\"}} ]," +
    			" \"modelName\":{\"contains\":[\"SM-G928P\",\t\t\t\t\t\"// Sprint\"," +
                                              " \"SM-G928R\", \t\t\t\t\"// US Cellular\"," +
                                              " \"SM-G928V\",\t\t\t\t\t\"// Verizon\"," +
                                              " \"G928F\",            \"// Europe\"," +
                                              " \"G928G\",            \"// India\"," +
                                              " \"G928T\",            \"// T-Mobile\"," +
                                              " \"SM-G928A\",         \"// AT&T\"," +
                                              " \"G928I\",            \"// Austrailia, New Zealand, Singapore\"" +
    			"]} }, " +
    		  
    		//Samsung Galaxy S5
    		"{\t\"ruleName\":\"Samsung Galaxy S5\", \"actions\":[" +
    		"{\"action\":\"deviceResolution\", \"parameters\":{\"width\":\"1920\", \"height\":\"1080\"}}," +
            " {\"action\":\"cameraParameters\", \"parameters\":{\"settings\":\"denoise=denoise-off\"}}" +
            " ]," +
            " \"modelName\":{\"contains\":" +
                "[" +
                    "\"SM-G900F\", \"SM-G900H\",\t\t\"// Europe\"," +
                    " \"SM-G900I\", \"SM-G900K\",\t\t\"// Asia\"," +
                    " \"G900L\", \"G900S\",\t\t\t\"// Korea\"," +
                    " \"SM-G900M\",\t\t\t\t\t\"// Vodafone\"," +
                    " \"SM-G900A\",\t\t\t\t\t\"// ATT\"," +
                    " \"SM-G900T\",\t\t\t\t\t\"// T-Mobile\"," +
                    " \"SM-G900V\",\t\t\t\t\t\"// Verizon\"," +
                    " \"SM-G900R4\",\t\t\t\t\"// Cellular\"," +
                    " \"SM-G900P\",\t\t\t\t\t\"// Sprint\"" +
                "]} }, " +
    		  
    		//Samsung Galaxy S4
    		"{\t\"ruleName\":\"Samsung Galaxy S4\", \"actions\":[{\"action\":\"deviceResolution\", \"parameters\":" +
    		"{\"width\":\"1920\", \"height\":\"1080\"}} ], \"modelName\":{\"contains\":[\"SGH-I337\",\t\t\t\t\t\"// ATT\"," +
                                                                                       " \"SGH-M919\",\t\t\t\t\t\"// T-Mobile\"," +
                                                                                       " \"SCH-I545\",\t\t\t\t\t\"// Verizon\"," +
                                                                                       " \"SCH-L720\",\t\t\t\t\t\"// Sprint\"," +
                                                                                       " \"SCH-R970\",\t\t\t\t\t\"// US_Cellular\"," +
                                                                                       " \"SCH-R970C\",\t\t\t\t\"// Cricket Wireless\"," +
                                                                                       " \"GT-I9500\"," +
                                                                                       " \"GT-I9505\",\t\t\"// International\"," +
                                                                                       " \"I537\",\t\t\t\t\t\t\"// Samsung I9295 Galaxy S4 Active_ATT\"" +
    		"]} }, " +
    		  
    		//Samsung Galaxy S2
    		"{\t\"ruleName\":\"Samsung Galaxy S2\", \"comment\":\"Special case limiting auto focus for Galaxy S2 Models\"," +
    			" \"actions\":" +
    			"[{\"action\":\"deviceResolution\", \"parameters\":{\"width\":\"1920\", \"height\":\"1080\"}}," +
    			" {\"action\":\"focus\", \"parameters\":{\"limited\":\"yes\"}} ], \"modelName\":{\"contains\":[" +
                                                                                                                    "\"SPH-D710\",\t\t\t\t\t\"// Sprint\"," +
                                                                                                                    " \"SGH-I777\"," +
                                                                                                                    " \"SGH-I727\"," +
                                                                                                                    " \"SGH-I927\",\t\"// ATT\"," +
                                                                                                                    " \"SGH-T989\",\t\t\t\t\t\"// T-Mobile\"" +
                                                                                                                    "]} }, " +
    		  
    		//Samsung Galaxy Nexus
    		"{\t\"ruleName\":\"Samsung Galaxy Nexus\", \"comment\":\"Special case Samsung Galaxy Nexus with camera corrections\"," +
    			" \"actions\":[{\"action\":\"deviceResolution\", \"parameters\":{\"width\":\"1280\", \"height\":\"720\"}}," +
    			" {\"action\":\"cameraCorrections\", \"parameters\":{\"postProcessing\":\"yes\"}} ],"+
    			" \"modelName\":{\"contains\":[\"Google Galaxy Nexus I9250\",\"// Samsung Galaxy Nexus I9250\"," +
                                              " \"Google Nexus 3\",\t\t\t\"// Samsung Galaxy Nexus I9250\"," +
                                              " \"Galaxy X\",\t\t\t\t\t\"// Samsung Galaxy Nexus I9250\"," +
                                              " \"GALAXY Nexus CDMA\",\t\t\"// Samsung Galaxy Nexus, Verizon\"," +
                                              " \"SCH-i515\",\t\t\t\t\t\"// Samsung Galaxy Nexus, Verizon\"," +
                                              " \"Google Nexus Prime\",\t\t\"// Samsung Galaxy Nexus, Verizon\"," +
                                              " \"DROID Prime\",\t\t\t\t\"// Samsung Galaxy Nexus, Verizon\"," +
                                              " \"Galaxy Nexus\",\t\t\t\t\"// Samsung Galaxy Nexus, Verizon\"," +
                                              " \"GT-I9250M\",\t\t\t\t\"// Samsung Galaxy Nexus I9250M\"" +
                                              "]} }, " +
    		  
    		  
    		//Samsung Galaxy Note 3
    		"{\t\"ruleName\":\"Samsung Galaxy Note 3\", \"actions\":[{\"action\":\"deviceResolution\", \"parameters\":" +
    		"{\"width\":\"1920\", \"height\":\"1080\"}}," +
            " {\"action\":\"cameraParameters\", \"parameters\":{\"settings\":\"denoise=denoise-off\"}}" +
            " ]," +
            " \"modelName\":{\"contains\":[\"N9006\",\t\t\t\t\t\"// International\"," +
                                              " \"N9005\",\t\t\t\t\t\"// LTE\"," +
                                              " \"SM-N900A\",\t\t\t\t\t\"// ATT\"," +
                                              " \"SM-N900V\",\t\t\t\t\t\"// Verizon\"," +
                                              " \"SM-N900P\",\t\t\t\t\t\"// Sprint\"," +
                                              " \"SM-N900R4\",\t\t\t\t\"// U.S. Cellular\"," +
                                              " \"SM-N900T\",\t\t\t\t\t\"// T-Mobile\"" +
    		"]} }, " +
    		  
    		//Samsung Galaxy Note 4
    		"{\t\"ruleName\":\"Samsung Galaxy Note 4\", \"actions\":[{\"action\":\"deviceResolution\", \"parameters\":" +
    		"{\"width\":\"1920\", \"height\":\"1080\"}}," +
            " {\"action\":\"cameraParameters\", \"parameters\":{\"settings\":\"denoise=denoise-off\"}}" +
            " ]," +
    		" \"modelName\":" +
    		"{\"matches\":[" +
                        "\"SAMSUNG-SM-N910A\"," +
                        " \"SM-N9100\"," +
                        " \"SM-N9106W\"," +
                        " \"SM-N9108V\"," +
                        " \"SM-N9109W\"," +
                        " \"SM-N910A\"," +
                        " \"SM-N910F\"," +
                        " \"SM-N910G\"," +
                        " \"SM-N910P\"," +
                        " \"SM-N910R4\"," +
                        " \"SM-N910T\"," +
                        " \"SM-N910T2\"," +
                        " \"SM-N910T3\"," +
                        " \"SM-N910W8\"," +
                        " \"SM-N910V\"," +
                        " \"SM-N910X\"" +
                        "]} }, " +

    		//Samsung Galaxy Note 10 and 12
    		"{\t\"ruleName\":\"Samsung Galaxy Note 10 and 12\", \"actions\":[{\"action\":\"deviceResolution\", \"parameters\":" +
    		"{\"width\":\"1920\", \"height\":\"1080\"}} ]," +
    		" \"modelName\":{\"contains\":[\"SM-P600\",\t\t\t\t\t\"// Note 10.1 Wi-Fi\"," +
                                          " \"SM-P601\",\t\t\t\t\t\"// Note 10.1 3G\"," +
                                          " \"SM-P605\",\t\t\t\t\t\"// Note 10.1 3G+LTE\"," +
                                          " \"SM-P905\",\t\t\t\t\t\"// Note Pro 12.2 LTE\"" +
    		"]} }, " +
    		  
    		//Nexus 5
    		"{\t\"ruleName\":\"Nexus 5\", \"actions\":[{\"action\":\"deviceResolution\", \"parameters\":" +
    		"{\"width\":\"1920\", \"height\":\"1080\"}} ], \"modelName\":{\"contains\":[\"Nexus 5\",\t\t\t\t\t\"// Generic\"," +
                                                                                       " \"D820\",\t\t\t\t\t\t\"// US\"," +
                                                                                       " \"D821\",\t\t\t\t\t\t\"// The rest\"" +
    		"]} }, " +
    		  
    		//Nexus 6P
    		"{\t\"ruleName\":\"Nexus 6P\", \"actions\":[{\"action\":\"deviceResolution\", \"parameters\":" +
    		"{\"width\":\"1920\", \"height\":\"1080\"}} ], \"modelName\":{\"contains\":[\"Nexus 6P\",\t\t\t\t\t\t\"// Huawei Nexus 6P\"" +
    		"]} }, " +
    		  
    		//Nexus 7
    		"{\t\"ruleName\":\"Nexus 7\", \"actions\":[{\"action\":\"deviceResolution\", \"parameters\":" +
    		"{\"width\":\"1024\", \"height\":\"768\"}} ], \"modelName\": {\"contains\":[\"Nexus 7\",\t\t\t\t\t\"// Nexus 7 2013\"" +
    		"]} }, " +
    		  
    		//LG G4
    		"{\t\"ruleName\":\"LG G4\", \"actions\":[{\"action\":\"deviceResolution\", \"parameters\":" +
    		"{\"width\":\"1920\", \"height\":\"1080\"}} ], \"modelName\":{\"contains\":[\"AS986\",\t\t\t\t\t\"// \"," +
                                                                                       " \"AS811\",\t\t\t\t\t\"// \"," +
                                                                                       " \"AS991\",\t\t\t\t\t\"// \"," +
                                                                                       " \"LG-F500\",\t\t\t\t\t\"// \"," +
                                                                                       " \"LG-H810\",\t\t\t\t\t\"// ATT\"," +
                                                                                       " \"LG-H811\",\t\t\t\t\t\"// T-Mobile\"," +
                                                                                       " \"LG-H812\",\t\t\t\t\t\"// Canada\"," +
                                                                                       " \"LG-H815\",\t\t\t\t\t\"// EMEA, Turkey, Hong Kong, LATAM, South Africa\"," +
                                                                                       " \"LG-H818\",\t\t\t\t\t\"// \"," +
                                                                                       " \"LG-H819\",\t\t\t\t\t\"// \"," +
                                                                                       " \"LGLS991\",\t\t\t\t\t\"// Sprint\"," +
                                                                                       " \"LGUS991\",\t\t\t\t\t\"// US Cellular\"," +
                                                                                       " \"LGV32\",\t\t\t\t\t\"// \"," +
                                                                                       " \"VS986\",\t\t\t\t\t\"// Verizon\"" +
    		"]} }, " +
    		  
    		//LG G3
    		"{\t\"ruleName\":\"LG G3\", \"actions\":[{\"action\":\"deviceResolution\", \"parameters\":" +
    		"{\"width\":\"1920\", \"height\":\"1080\"}},"+
    		" {\"action\":\"cameraParameters\", \"parameters\":{\"settings\":\"denoise=denoise-off\"}} ],"+
    		" \"modelName\":{\"contains\":[\"D855\",\t\t\t\t\t\t\"// Europe\"," +
                                          " \"D851\",\t\t\t\t\t\t\"// T-Mobile\"," +
                                          " \"D850\",\t\t\t\t\t\t\"// ATT\"," +
                                          " \"VS985\",\t\t\t\t\t\"// Verizon\"," +
                                          " \"LS990\",\t\t\t\t\t\"// Sprint\"," +
                                          " \"LG-D852\",\t\t\t\t\t\"// Canada\"," +
                                          " \"US985\",\t\t\t\t\t\"// US Cellular\"," +
                                          " \"AS985\",\t\t\t\t\t\"// US regional carriers\"" +
    		"]} }, " +
    		  
    		//LG G Pro 2
    		"{\t\"ruleName\":\"LG G Pro 2\", \"actions\":[{\"action\":\"deviceResolution\", \"parameters\":" +
    		"{\"width\":\"1920\", \"height\":\"1080\"}} ], \"modelName\":{\"contains\":[\"F350\",\t\t\t\t\t\t\"// US\"," +
                                                                                       " \"D837\",\t\t\t\t\t\t\"// Europe\"," +
                                                                                       " \"D838\",\t\t\t\t\t\t\"// Asia\"" +
    		"]} }, " +
    		  
    		//LG G2
    		"{\t\"ruleName\":\"LG G2\", \"actions\":[{\"action\":\"deviceResolution\", \"parameters\":" +
    		"{\"width\":\"1920\", \"height\":\"1080\"}} ], \"modelName\":{\"contains\":[\"D802\",\t\t\t\t\t\t\"// UK\"," +
                                                                                       " \"D800\",\t\t\t\t\t\t\"// US for ATT\"," +
                                                                                       " \"VS980\",\t\t\t\t\t\"// US for Verizon\"," +
                                                                                       " \"LS980\",\t\t\t\t\t\"// US for Sprint\"," +
                                                                                       " \"D801\",\t\t\t\t\t\t\"// US for T-Mobile\"," +
                                                                                       " \"D803\",\t\t\t\t\t\t\"// Canada\"," +
                                                                                       " \"D802TA\",\t\t\t\t\t\"// Australia\"," +
                                                                                       " \"F320L\",\t\t\t\t\t\"// South Korea\"," +
                                                                                       " \"D805\",\t\t\t\t\t\t\"// Latin America\"" +
    		"]} }, " +
    		  
    		//LG G Flex
    		"{\t\"ruleName\":\"LG G Flex\", \"actions\":[{\"action\":\"deviceResolution\", \"parameters\":" +
    		"{\"width\":\"1920\", \"height\":\"1080\"}} ], \"modelName\":{\"contains\":[\"D955\",\t\t\t\t\t\t\"// Europe\"," +
                                                                                       " \"D958\",\t\t\t\t\t\t\"// Hong Kong and Asia\"," +
                                                                                       " \"D959\",\t\t\t\t\t\t\"// T-Mobile USA\"," +
                                                                                       " \"D950\",\t\t\t\t\t\t\"// ATT\"," +
                                                                                       " \"LS995\",\t\t\t\t\t\"// Sprint\"," +
                                                                                       " \"F340\",\t\t\t\t\t\t\"// Korea\"" +
    		"]} }, " +
    		  
    		//Sony Xperia Z1 Z1s
    		"{\t\"ruleName\":\"Sony Xperia Z1 Z1s\", \"actions\":[{\"action\":\"deviceResolution\", \"parameters\":" +
    		"{\"width\":\"1920\", \"height\":\"1080\"}} ], \"modelName\":{\"contains\":[\"C6902\",\t\t\t\t\t\"// Z1s World Wide\"," +
                                                                                       " \"C6906\",\t\t\t\t\t\"// North America\"," +
                                                                                       " \"C6916\",\t\t\t\t\t\"// T-Mobile\"," +
                                                                                       " \"C6903\",\t\t\t\t\t\"// World Wide\"," +
                                                                                       " \"C6943\",\t\t\t\t\t\"// Brazil\"," +
                                                                                       " \"L39t\"," +
                                                                                       " \"L39T\",\t\t\t\t\"// China\"" +
    		"]} }, " +
    		  
    		//Sony Xperia Z Ultra
    		"{\t\"ruleName\":\"Sony Xperia Z Ultra\", \"actions\":[{\"action\":\"deviceResolution\", \"parameters\":" +
    		"{\"width\":\"1920\", \"height\":\"1080\"}} ], \"modelName\":{\"contains\":[\"C6802\",\t\t\t\t\t\"// Worldwide\"," +
                                                                                       " \"C6806\",\t\t\t\t\t\"// North America Google Play Edition\"," +
                                                                                       " \"C6833\",\t\t\t\t\t\"// Worldwide\"," +
                                                                                       " \"C6843\",\t\t\t\t\t\"// TBD\""+
    		"]} }, " +
    		  
    		//Sony Xperia Z2
    		"{\t\"ruleName\":\"Sony Xperia Z2\", \"actions\":[{\"action\":\"deviceResolution\", \"parameters\":" +
    		"{\"width\":\"1920\", \"height\":\"1080\"}} ], \"modelName\":{\"contains\":[\"D6502\"," +
            " \"D6503\"," +
            " \"D6543\","+
                                                                                       " \"D6502\",\t\t\t\t\t\"// HSDPA_850/900/1700/1900/2100\"," +
                                                                                       " \"D6503\",\t\t\t\t\t\"// HSDPA_850/900/1700/1900/2100\"," +
                                                                                       " \"D6543\",\t\t\t\t\t\"// HSDPA_850/900/1700/1900/2100\"," +
                                                                                       " \"D6503\",\t\t\t\t\t\"// LTE_700/800/850/900/1700/1800/1900/2100/2600\"," +
                                                                                       " \"D6543\",\t\t\t\t\t\"// LTE_850/900/1700/1800/1900/2100/2600\"" +
    		"]} }, " +
    		  
    		//Amazon Fire Phone
    		"{\t\"ruleName\":\"Amazon Fire Phone\", \"actions\":[" +
    		"{\"action\":\"deviceResolution\", \"parameters\":{\"width\":\"1920\", \"height\":\"1080\"}}," +
            " {\"action\":\"cameraParameters\", \"parameters\":{\"settings\":\"denoise=denoise-off\"}}" +
            " ]," +
            " \"modelName\":{\"contains\":[\"SD4930UR\"]} }, " +
            
    		//Motorola Droid Razr HD
    		"{\t\"ruleName\" : \"Motorola Droid Razr HD\", \"minOSVersion\": \"19\"," +
    		" \"actions\" : [{\"action\":\"deviceResolution\", \"parameters\":{\"width\":\"640\", \"height\":\"480\"}}" +
    		" ], \"modelName\" : { \"contains\" :[\"XT907\",\t\t\t\t\t\"// Verizon\"," +
                                                  " \"XT925\"," +
                                                  " \"XT926\",\t\t\t\t\t\"// Developer version\"," +
                                                  " \"RAZR HD\"" +
    		"]} }, " +
    		 
    		//Motorola Droid Turbo XT1254
    		"{\t\"ruleName\" : \"Motorola Droid Turbo XT1254\", \"minOSVersion\": \"22\"," +
    		" \"actions\" : [{\"action\":\"deviceResolution\", \"parameters\":{\"width\":\"1920\", \"height\":\"1280\"}}," +
            " {\"action\":\"cameraParameters\", \"parameters\":{\"settings\":\"denoise=denoise-off\"}}" +
            " ], \"modelName\" : { \"contains\" :[\"XT1254\",\t\t\t\t\t\"// Verizon\"" +
    		"]} }, " +
    		 
    		//Motorola Droid Turbo/Maxx
    		"{\t\"ruleName\" : \"Motorola Droid Turbo/Maxx\", \"minOSVersion\": \"19\"," +
    		" \"actions\" : [{\"action\":\"deviceResolution\", \"parameters\":{\"width\":\"1920\", \"height\":\"1280\"}}" +
    		" ], \"modelName\" : { \"contains\" :[\"XT1225\"," +
                                                  " \"XT1250\"," +
                                                  " \"XT1254\",\t\t\t\t\t\"// Verizon\"" +
    		"]} }, " +
    		  
    		//HTC One M8
            "{\t\"ruleName\":\"HTC One M8\"," +
            " \"actions\":" +
                "[" +
                    "{\"action\":\"deviceResolution\", \"parameters\":{\"width\":\"1280\", \"height\":\"720\"}}," +
                    " {\"action\":\"cameraParameters\", \"parameters\":{\"settings\":\"denoise=denoise-off\"}}" +
                " ]," +
            " \"modelName\":" +
                "{" +
                    "\"contains\":" +
                    "[" +
                        "\"831C\",\t\t\t\t\t\t\"// Sprint\"," +
                        " \"HTC 0P6B\","+
                        " \"HTC_0P6B\"," +
                        " \"HTC6525LVW\"," +
                        " \"HTC One_M8\",\t\t\t\t\"// US\"," +
                        " \"HTC M8d\"," +
                        " \"HTC M8e\"," +
                        " \"HTC M8w\","+
                        " \"HTC_M8x\"" +
                    "]" +
                "} " +
            "}, " +
            
            //HTC One M9
            "{\t\"ruleName\":\"HTC One M9\"," +
            " \"actions\":" +
                "[" +
                    "{\"action\":\"deviceResolution\", \"parameters\":{\"width\":\"1920\", \"height\":\"1080\"}}," +
                    " {\"action\":\"cameraParameters\", \"parameters\":{\"settings\":\"denoise=denoise-off\"}}" +
                " ]," +
            " \"modelName\":" +
                "{" +
                    "\"matches\":" +
                    "[" +
                        "\"0PJA2\"," +
                        " \"0PJA10\"," +
                        " \"HTC 0PJA10\"," +
                        " \"HTC_0PJA10\","+
                        " \"HTC6535LRA\"," +
                        " \"HTC6535LVW\"," +
                        " \"HTC_M9u\"," +
                        " \"HTC One M9\"" +
                    "]" +
                "} " +
            "}, " +
    		
    		//Default
    		"{\t\"ruleName\":\"Default\"," +
    			" \"actions\":[{\"action\":\"deviceResolution\", \"parameters\":{\"width\":\"1280\", \"height\":\"720\"}} ]" +
                " }" +
     		" ] }";
}
