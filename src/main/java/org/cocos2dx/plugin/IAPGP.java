/*
 * Pay plugin that the aggregator builds with a Context; payForProduct moves each purchase onto the
 * main thread and hands the product table to GPWrapper.pay unchanged.
 */
package org.cocos2dx.plugin;

import android.content.Context;

import java.util.Hashtable;

/**
 * The pay plugin beside UserGP: each purchase goes to GPWrapper on the main thread.
 */
public class IAPGP implements InterfaceIAP {

    public IAPGP(Context context) {
    }

    @Override
    public void payForProduct(final Hashtable<String, String> info) {
        PluginWrapper.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                GPWrapper.pay(IAPGP.this, info);
            }
        });
    }

}
