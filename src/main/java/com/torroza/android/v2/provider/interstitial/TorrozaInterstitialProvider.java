/*
 * Requests ad markup over HTTP for a task's ad tag, sorts it into VAST or MRAID, and stores the
 * chosen branching provider on the task. getAd runs the blocking request and calls handleContent,
 * which sets task.provider; display(Task) then hands the task to that provider, so display(Task)
 * only does anything after a successful getAd. The static display and dismiss methods work on
 * tasks kept in the shared s_TaskMap, keyed by position string, and take the class lock. getAd and
 * handleContent instead take this instance's lock and share the provider field.
 */
package com.torroza.android.v2.provider.interstitial;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.torroza.android.TorrozaActivity;
import com.torroza.android.TorrozaAdManager;
import com.torroza.android.internal.Ad;
import com.torroza.android.internal.MraidAdLayout;
import com.torroza.android.internal.TorrozaContext;
import com.torroza.android.internal.TorrozaLog;
import com.torroza.android.reports2.ReportManager;
import com.torroza.android.rules.AdTag;
import com.torroza.android.v2.Task;
import com.torroza.android.v2.provider.BaseProvider;
import com.torroza.android.v2.provider.BranchingProvider;
import com.torroza.android.v2.provider.MacroSub;
import com.torroza.android.v2.provider.MraidBranchingProvider;
import com.torroza.android.v2.provider.VastBranchingProvider;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Interstitial provider that requests ad markup from the ad server (GET, or POST
 * when post parameters are present) and hands it to a branching provider.
 */
public class TorrozaInterstitialProvider extends BaseProvider implements InterstitialProvider {
	//*************************************************************************************************
	// Static variables
	//*************************************************************************************************
	static final String TAG = "NexIntProv";
	/**
	 * Milliseconds: always used as the read timeout, and as the connect timeout only when not
	 * running under mediation.
	 */
	public static final int AD_TIMEOUT = 7500;
	/**
	 * Position string to task; the static display and dismiss methods read it while holding the
	 * class lock.
	 */
	public static HashMap<String, Task> s_TaskMap = new HashMap<String, Task>();
	/**
	 * Both patterns are compiled on the first handleContent call and reused after that.
	 */
	private static Pattern s_AdPattern = null;
	private static Pattern s_VastPattern = null;

	//*************************************************************************************************
	// Static methods
	//*************************************************************************************************
	/**
	 * Display the ad in the current activity. Switch activity to play video. 
	 */
	public static synchronized Task display(TorrozaActivity nexActivity, String pos) {
		// An unknown position returns null and leaves the activity unchanged. A View task shows
		// its stored view as interstitial content. A Video task is first initialised with the
		// activity, and then its layout view replaces the whole content view.
		Task task = s_TaskMap.get(pos);
		if (task != null) {
			switch (task.m_Type) {
				case View:
					nexActivity.setInterstitialContentView(task.m_View);
					break;

				case Video:
					task.ad.init(nexActivity);
					View vw = task.ad.getLayout(nexActivity).getView();
					nexActivity.setContentView(vw);
					break;
			}
		}

		return task;
	}	

	/**
	 * Dismiss the ad registered for the given position and clear its MRAID view, if any.
	 * 
	 * @param pos - key of the task in s_TaskMap
	 */
	public static synchronized void dismiss(String pos) {
		TorrozaLog.d(TAG, "dismiss");
		Task task = s_TaskMap.get(pos);
		if (task != null) {
			// The dismissed callback fires before the MRAID view is cleared. The view is cleared
			// only for a View task whose view is a MraidAdLayout.
			fireAdDismissed(task);
			if (task.m_Type == Task.InterstitialType.View && task.m_View != null && (task.m_View instanceof MraidAdLayout)) {
				TorrozaLog.i("MraidView clear view");
				((MraidAdLayout)task.m_View).clearMraidView();
			}
		}
	}

	//*************************************************************************************************
	// Protected Variables
	//*************************************************************************************************
    BranchingProvider provider;

	/**
	 * Perform a blocking ad request for the task's ad tag and notify
	 * listeners whether an ad was received.
	 */
	@Override
	public synchronized void getAd(Context context, Task task) {
		// Both stay 0 unless reached. If the request fails before a response code arrives,
		// responseEnd is taken at the failure.
		long responseStart = 0;
    	long responseEnd = 0;
        if (task == null || task.adTag == null) {
        	TorrozaLog.w("task or adTag is null, skipping getAd");
        } else {
	        // The log tag holds the ad tag name and the last four digits of the task timestamp;
	        // for example, timestamp 1234567 gives 4567.
	        String TAG2 = TAG + " " + task.adTag.name + " " + (task.timestamp % 10000);
	        TorrozaLog.d(TAG2, "entering getAd");
	        // This cast sits outside the try block, so a non-Activity context throws
	        // ClassCastException to the caller, and no listener is notified.
	        Activity activity = (Activity)context;
			task.appActivity = activity;
	
	        AdTag adTag = task.adTag;
	        // A 32-character dashless UUID; it fills the RID macro in the URL and is later set on
	        // the ad.
	        String aguid = UUID.randomUUID().toString().replace("-", "");
	
	        HttpURLConnection conn = null;
	        InputStream is = null;
	        BufferedReader reader = null;
	        // Starting at -3 means a non-200/201 response, which never assigns status, is reported
	        // as an error.
	        int status = -3;
	        try {
	            boolean postMethod = false;
	            // POST is used only when the post parameters are longer than one character. A null
	            // value throws inside the try and ends as status -3.
	            if (adTag.adPostParams.length() <= 1) {
	            } else {
	                postMethod = true;
	            }
	                String urlStr = task.adTag.adRequestUrl;
	                TorrozaLog.d(TAG2, "getAd " + urlStr);
	                HashMap <String, String> subs = new HashMap<String, String>();
	                subs.put("RID", aguid);
	                urlStr = MacroSub.macroSub(urlStr, subs);
	                // Under mediation, net type 0 gets 2000 ms and net type 1 gets 4000 ms. Any
	                // other net type keeps 0, which HttpURLConnection treats as no connect
	                // timeout.
	                int connectTimeout = 0;
	                if (TorrozaAdManager.getIsMediation()) {
	                	if (TorrozaContext.getNetType() == 0)
	                		connectTimeout = 2000;
	                	else if (TorrozaContext.getNetType() == 1)
	                		connectTimeout = 4000;
	                } else {
	                	connectTimeout = AD_TIMEOUT;
	                }
					// Taken before the connection opens, so the measured time includes connecting
					// and sending the body.
					responseStart = ReportManager.getTimestamp();
	                URL url = new URL(urlStr);
	                // This is a static HttpURLConnection setting, so it affects every connection
	                // in the process.
	                HttpURLConnection.setFollowRedirects(true);
	                conn = (HttpURLConnection) url.openConnection();
	                conn.setConnectTimeout(connectTimeout);
	                conn.setReadTimeout(AD_TIMEOUT);
	                conn.setDoInput(true);
	                // Disable connection reuse (keep-alive)
	                conn.setRequestProperty("Connection", "close");
	
	                if (TorrozaContext.s_UserAgent != null && TorrozaContext.s_UserAgent.length() > 0) {
	                    conn.setRequestProperty("User-Agent", TorrozaContext.s_UserAgent);
	                }
	
	                if (postMethod) {
	                    conn.setRequestMethod("POST");
	                    conn
	                            .setRequestProperty("Content-Type",
	                                    "application/x-www-form-urlencoded; charset=utf-8");
	                    conn.setDoOutput(true);
	                    // The body must be written before getResponseCode, because that call sends
	                    // the request.
	                    OutputStream os = conn.getOutputStream();
	                    os.write(adTag.adPostParams.getBytes("UTF-8"));
	                    TorrozaLog.d(TAG2, "postParams: " + adTag.adPostParams);
	                } else {
	                    conn.setRequestMethod("GET");
	                }
	
	                int statuscode = conn.getResponseCode();
	                // The end time comes before the body is read, so reading the markup is not
	                // counted.
	                responseEnd = ReportManager.getTimestamp();
	                TorrozaLog.d(TAG2, "got response " + statuscode);
	
	                if (statuscode != 200 && statuscode != 201) {
	                    // Non-success response: keep the error status
	                } else {
	                    // Things are good - handle response content
	                    is = conn.getInputStream();
	                    StringBuilder builder = new StringBuilder();
	                    reader = new BufferedReader(new InputStreamReader(is), 4096);
	                    String line;
	                    // An IOException part-way through reading is only printed. The partial
	                    // content read so far still goes to handleContent.
	                    try {
	                        while ((line = reader.readLine()) != null) {
	                            builder.append(line);
	
	                            // readLine strips line breaks, so they are added back to keep the
	                            // markup's line structure.
	                            builder.append(System
	                                        .getProperty("line.separator"));
	                        }
	                    } catch (IOException e) {
	                        e.printStackTrace();
	                    }
	                    String contents = builder.toString();
	
	                    status = handleContent(contents, task);
	                }
	        } catch (SocketTimeoutException e) {
	            TorrozaLog.d(TAG2, "caught " + e);
	            // Timeouts map to -2. Every other exception maps to -3.
	            status = -2;
	        } catch (UnknownHostException e) {
	            TorrozaLog.d(TAG2, "caught " + e);
	            status = -3;
	        } catch (SocketException e) {
	            TorrozaLog.d(TAG2, "caught " + e);
	            status = -3;
	        } catch (Exception e) {
	            TorrozaLog.d(TAG2, "caught " + e);
	            status = -3;
	        } finally {
	            // Make sure to close all streams and release all connections.
	            if (is != null) {
	                try {
	                    is.close();
	                } catch (Exception e) {
	                }
	            }
	            if (reader != null) {
	                try {
	                    reader.close();
	                } catch (Exception e) {
	                }
	            }
	            if (conn != null) {
	                try {
	                    conn.disconnect();
	                } catch (Exception e) {
	                }
	            }
	        }
	
	        // The switch only logs. Other values that the branching providers may return fall
	        // through with no log line.
	        switch (status) {
	        case -3:
	            TorrozaLog.d(TAG2, "status AD_ERROR");
	            break;
	
	        case -2:
	            TorrozaLog.d(TAG2, "status AD_TIMEOUT");
	            break;
	
	        case Task.AD_FAILED:
	            TorrozaLog.d(TAG2, "status AD_FAILED");
	            break;
	
	        case Task.AD_RECEIVED:
	            TorrozaLog.d(TAG2, "status AD_RECEIVED");
	            break;
	        }
	
	        // Update the task with the status and notify listeners
	        // whether the ad was received or not
	        task.status = status;
	        // The request GUID is attached only when the task has an ad.
	        if (task.ad != null) {
	        	task.ad.setAGuid(aguid);
	        }
	        // If a failure came after the start time but before a response code, the end is taken
	        // now. For example, start 1000 and failure at 1300 give 300. If the failure came
	        // before the start time was taken, both stay 0 and the response time is 0.
	        if (responseStart != 0 && responseEnd == 0) {
	        	responseEnd = ReportManager.getTimestamp();
	        }
	        task.setResponseTime(responseEnd - responseStart);
	        // Only AD_RECEIVED counts as received. Every other value fires the failure callback.
	        if (status == Task.AD_RECEIVED)
	        	fireAdReceived(task);
	        else
	        	fireAdFailed(task);
        }
    }

	@Override
	public void display(Task task) {
		// Delegates to the branching provider that handleContent chose. The task is marked
		// displayed only when that provider exists.
		TorrozaLog.i("TorrozaInterstialProvider.display()");
		if (task.provider != null) {
			task.provider.display(task);
			task.displayed = true;
		} else {
			TorrozaLog.i("task.provider is null, can't display");
		}
	}

	@Override
	public String getProviderId() {
		return "TORROZA";
	}

	/**
     * Picks a branching provider (VAST or HTML/MRAID) for the content and prepares it.
     * @param content response markup
     * @param task task the ad belongs to
     * @return status of the preparation, AD_FAILED if the content is rejected or unmatched
     */
	protected int handleContent(String content, Task task) {
		TorrozaLog.i(TAG, "entering handleContent for branching");
		// Checks run in this order: the validation regex rejects, then VAST is tried, then HTML
		// markup, which must also be MRAID.
		int status = Task.AD_FAILED;
        if (s_VastPattern == null)
        	s_VastPattern = Pattern.compile("<VAST(.*?)</VAST>", Pattern.DOTALL);
        if (s_AdPattern == null)
        	s_AdPattern = Pattern.compile("(?i)<((a|ref)\\s+href|iframe|script|embed|object|link|img|http://)");
    	String adValidateRegex = task.adTag.adValidateRegex;
        // The ad tag's regex is compiled on each call. A match anywhere in the content rejects it
        // with AD_FAILED.
        if(adValidateRegex != null && adValidateRegex.length() > 0){
        	Pattern RegexPattern = Pattern.compile(adValidateRegex);
        	Matcher RegexMatcher = RegexPattern.matcher(content);
        	if(RegexMatcher.find()){
        		// Content matching the validation regex is dropped
        		return status;
        	}
        }
        String networkId = task.adTag.networkId;
        TorrozaLog.i(TAG, "networkId "  + networkId);
    	Matcher vastMatcher = s_VastPattern.matcher(content);
    	// VAST is tested first, so VAST markup that contains script tags still goes to the VAST
    	// provider.
    	if (vastMatcher.find()) {
    		TorrozaLog.i(TAG, "VAST branching");
    		provider = new VastBranchingProvider();
    		status = provider.prepare(task, content);
    		task.provider = provider;
    	} else if (s_AdPattern.matcher(content).find()) {
    		TorrozaLog.i(TAG, "HTML/script branching");
    		if (Ad.isMraid(content)) {
    			TorrozaLog.i(TAG, "Mraid branching");
    			provider = new MraidBranchingProvider();
    		} else {
    			// No provider here shows markup that is not MRAID, so the ad fails.
    			provider = null;
    			return status;
    		}
    		// prepare's result becomes the status that getAd reports.
    		status = provider.prepare(task, content);
    		task.provider = provider;
    	} else {
    		task.status = Task.AD_FAILED;
    		TorrozaLog.i(TAG, "Setting ad status to Task.AD_FAILED");
    		TorrozaLog.e(TAG, "No branching provider match for markup: " + content);
    	}
    	return status;
	}

	/**
	 * Does nothing.
	 */
	@Override
	public void cancel() {
	}

}
