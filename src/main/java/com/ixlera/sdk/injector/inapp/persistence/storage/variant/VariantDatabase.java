package com.ixlera.sdk.injector.inapp.persistence.storage.variant;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.room.m_2;
import androidx.room.n_2;

import com.ixlera.sdk.ClientSessionImpl;
import com.ixlera.sdk.client.Client;

public abstract class VariantDatabase extends n_2 {
    private static final String DB_NAME = "variants_db";
    private static VariantDatabase instance;

    public abstract VariantDao variantDao();

    /**
     * The clientId column must be added before the copy, because the SELECT reads it. Copying into
     * variants_temp adds the (campaignHash, clientUuid) primary key. Old rows with a NULL in
     * either column, or a repeated pair, make the INSERT fail.
     */
    static final a5.b_2 MIGRATION_2_3 = new a5.b_2(2, 3) {
        @Override
        public void migrate(@NonNull e5.b_2 database) {
            database.h("ALTER TABLE variants ADD COLUMN clientId TEXT");
            database.h("CREATE TABLE IF NOT EXISTS variants_temp " +
                    "(clientUuid TEXT NOT NULL, campaignHash TEXT NOT NULL, expiration INTEGER, clientId TEXT, variantId TEXT, " +
                    "PRIMARY KEY('campaignHash','clientUuid'))");
            database.h("INSERT INTO variants_temp " +
                    "(clientUuid, campaignHash, expiration, clientId, variantId) " +
                    "SELECT clientUuid, campaignHash, expiration, clientId, variantId " +
                    "FROM variants");
            database.h("DROP TABLE variants");
            database.h("ALTER TABLE variants_temp RENAME TO variants");

            String uuid = Client.getUuid();
            String token = ClientSessionImpl.getInstance().getToken();
            // Rows already stored under the current uuid get the session token as their clientId.
            VariantDatabase.peekInstance().variantDao().updateClientIdInRowsWithUuid(uuid, token).j(kb.a_2.c).g();
        }
    };

    public static VariantDatabase peekInstance() {
        return instance;
    }


    /**
     * Synchronized so that concurrent first calls build only one database. The application context
     * is used rather than the caller's context.
     */
    public synchronized static VariantDatabase getInstance(Context context) {
        if (instance == null) {
            n_2.a_2<VariantDatabase> builder = m_2.a(context.getApplicationContext(),
                    VariantDatabase.class, DB_NAME);
            builder.a(MIGRATION_2_3);
            builder.c();
            instance = builder.b();
        }

        return instance;
    }
}
