/*
 * Ties the network ResultHandler to an InitCallbackBridge, which is given once and kept final.
 */
package useragreement.request;

import network.api.ResultHandler;
import useragreement.callback.InitCallbackBridge;

/**
 * A Handler on the thread that builds it, handing the init result on to callback.
 */
public final class InitRequestWrapper extends ResultHandler
{
    public final InitCallbackBridge callback;

    public InitRequestWrapper(InitCallbackBridge callback)
    {
        this.callback = callback;
    }
}
