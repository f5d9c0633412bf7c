// Stand-in for the Fyber request error codes.
package com.fyber.inneractive.sdk.external;

public enum InneractiveErrorCode { INVALID_INPUT }
