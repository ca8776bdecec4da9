/*
 * Stand-in for the 91 incentive wall SDK: the listener through which it answers a call.
 */
package com.nd.incentive;

public abstract class NdCallbackListener<T> {
    /** code 0 is success */
    public abstract void callback(int code, T result);
}
