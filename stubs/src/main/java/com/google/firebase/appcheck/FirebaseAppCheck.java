/* Stand-in for Firebase App Check (not served by any registry): only the members the app calls. */
package com.google.firebase.appcheck;

import com.google.firebase.FirebaseApp;

import java.util.IdentityHashMap;
import java.util.Map;

/** Keeps the provider factory installed for each FirebaseApp; nothing here attests the device. */
public class FirebaseAppCheck
{
    // By the app object, not its name: an app made again under the same name gets a new instance.
    private static final Map<FirebaseApp, FirebaseAppCheck> INSTANCES = new IdentityHashMap<>();

    private AppCheckProviderFactory factory;

    public static FirebaseAppCheck getInstance()
    {
        return getInstance( FirebaseApp.getInstance() );
    }

    public static FirebaseAppCheck getInstance( FirebaseApp app )
    {
        synchronized( INSTANCES )
        {
            return INSTANCES.computeIfAbsent( app, key -> new FirebaseAppCheck() );
        }
    }

    public synchronized void installAppCheckProviderFactory( AppCheckProviderFactory factory )
    {
        this.factory = factory;
    }
}
