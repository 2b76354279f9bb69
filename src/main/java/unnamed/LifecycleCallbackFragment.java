/*
 * A Fragment that fans its lifecycle events out to every dy2 callback held in the String-keyed map
 * store.a. Each override calls super first and then visits the callbacks in map iteration order.
 * Saved state is split per callback: onSaveInstanceState writes each callback's Bundle under its
 * key, and onCreate hands the Bundle stored under that same key back. A key must therefore stay
 * stable across recreation for its callback to get its own state back.
 */
package unnamed;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public final class LifecycleCallbackFragment extends Fragment
{
    public final yy2 store;
    
    static {
        new WeakHashMap<>();
    }
    
    public LifecycleCallbackFragment() {
        this.store = new yy2(3);
    }
    
    @Override
    public final void dump(final String prefix, final FileDescriptor fileDescriptor, final PrintWriter printWriter, final String[] args) {
        super.dump(prefix, fileDescriptor, printWriter, args);
        // Only calls getClass on each callback and adds nothing to the dump output.
        for (dy2 callback : (Collection<dy2>)((Map)store.a).values()) {
            callback.getClass();
        }
    }
    
    @Override
    public final void onActivityResult(final int requestCode, final int resultCode, final Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Forwards the request code, result code and Intent unchanged to every callback.
        final Iterator iterator = ((Map)store.a).values().iterator();
        while (iterator.hasNext()) {
            ((dy2)iterator.next()).a(requestCode, resultCode, intent);
        }
    }
    
    @Override
    public final void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        for (Map.Entry entry : (Set<Map.Entry>)((Map)store.a).entrySet()) {
            ((dy2)entry.getValue()).b(bundle != null ? bundle.getBundle((String)entry.getKey()) : null);
        }
    }
    
    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Like dump, this loop calls nothing on the callbacks beyond getClass.
        for (dy2 callback : (Collection<dy2>)((Map)store.a).values()) {
            callback.getClass();
        }
    }
    
    @Override
    public final void onResume() {
        super.onResume();
        for (dy2 callback : (Collection<dy2>)((Map)store.a).values()) {
            callback.d();
        }
    }
    
    @Override
    public final void onSaveInstanceState(final Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // Each callback fills a new, empty Bundle, so callbacks never see each other's state.
        // Nothing is written when the framework passes null.
        if (bundle != null) {
            final Iterator iterator = ((Map)store.a).entrySet().iterator();
            while (iterator.hasNext()) {
                final Map.Entry entry = (Map.Entry)iterator.next();
                final Bundle state = new Bundle();
                ((dy2)entry.getValue()).e(state);
                bundle.putBundle((String)entry.getKey(), state);
            }
        }
    }
    
    @Override
    public final void onStart() {
        super.onStart();
        for (dy2 callback : (Collection<dy2>)((Map)store.a).values()) {
            // Sets g to true before d runs, so d sees the started flag. onResume calls d without
            // touching g.
            callback.g = true;
            callback.d();
        }
    }
    
    @Override
    public final void onStop() {
        super.onStop();
        for (dy2 callback : (Collection<dy2>)((Map)store.a).values()) {
            callback.c();
        }
    }
}
