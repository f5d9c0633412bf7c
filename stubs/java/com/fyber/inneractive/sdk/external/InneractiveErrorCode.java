// Stand-in for the Fyber request error codes.
package com.fyber.inneractive.sdk.external;

public enum InneractiveErrorCode { NO_FILL, CONNECTION_ERROR, SERVER_INVALID_RESPONSE, INVALID_INPUT, UNSPECIFIED }
