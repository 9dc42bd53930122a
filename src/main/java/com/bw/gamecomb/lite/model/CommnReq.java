package com.bw.gamecomb.lite.model;

/**
 * Base of the SDK's request bodies; each request's own fields go out as JSON.
 */
public class CommnReq {
}
