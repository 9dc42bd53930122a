/*
 * Stand-in for the Torroza ad SDK (an ad service, not rebuilt): one ad tag of the SDK's rules.
 */
package com.torroza.android.rules;

public class AdTag {
    public String name;
    public String networkId;
    public String adRequestUrl;
    public String adPostParams = "";
    public String adValidateRegex;
}
