// Stand-in for androidx.datastore:datastore-preferences-rxjava2's RxPreferenceDataStoreBuilder (artifact not served).
package androidx.datastore.preferences.rxjava2;

import android.content.Context;
import androidx.datastore.core.DataStore;
import androidx.datastore.rxjava2.RxDataStore;
import androidx.datastore.preferences.PreferenceDataStoreFile;
import androidx.datastore.preferences.core.PreferenceDataStoreFactory;
import androidx.datastore.preferences.core.Preferences;
import java.util.Collections;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

/** Java stand-in for androidx.datastore:datastore-preferences-rxjava2's builder, over datastore-preferences 1.0.0. */
public final class RxPreferenceDataStoreBuilder {
    private final Context context;
    private final String name;

    public RxPreferenceDataStoreBuilder(Context context, String name) { this.context = context.getApplicationContext(); this.name = name; }

    public RxDataStore<Preferences> build() {
        // Always runs on Dispatchers.IO, and this stub offers no setIoScheduler, migrations or
        // corruption handler, all of which the library's builder accepts.
        CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO().plus(SupervisorKt.SupervisorJob(null)));
        DataStore<Preferences> ds = PreferenceDataStoreFactory.INSTANCE.create(null, Collections.emptyList(), scope,
                () -> PreferenceDataStoreFile.preferencesDataStoreFile(context, name));
        return new RxDataStore<>(ds, scope);
    }
}
