// Stand-in for androidx.fragment.app.FragmentManager: runs transactions, the back stack and the fragments' lifecycle in step with the host (FragmentManagerCompat adds the renamed members).
package androidx.fragment.app;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.util.SparseArray;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public class FragmentManager {

    public static final int POP_BACK_STACK_INCLUSIVE = 1;

    static final int INITIALIZING = 0, CREATED = 1, ACTIVITY_CREATED = 2, STARTED = 3, RESUMED = 4;

    FragmentActivity activity;
    /** The fragment whose child manager this is, null for the activity's. */
    Fragment parent;
    int state = INITIALIZING;
    boolean stateSaved, stopped, executing;
    final ArrayList<Fragment> added = new ArrayList<>();
    final ArrayList<Fragment> active = new ArrayList<>();
    final ArrayList<Transaction> backStack = new ArrayList<>();
    final ArrayList<Runnable> pending = new ArrayList<>();
    final Handler handler = new Handler(Looper.getMainLooper());
    final Runnable execPending = this::execPending;

    public Fragment findFragmentById(int id) {
        for (int i = added.size() - 1; i >= 0; i--) {
            if (added.get(i).containerId == id) return added.get(i);
        }
        for (int i = active.size() - 1; i >= 0; i--) {
            if (active.get(i).containerId == id) return active.get(i);
        }
        return null;
    }

    public Fragment findFragmentByTag(String tag) {
        if (tag == null) return null;
        for (int i = added.size() - 1; i >= 0; i--) {
            if (tag.equals(added.get(i).tag)) return added.get(i);
        }
        for (int i = active.size() - 1; i >= 0; i--) {
            if (tag.equals(active.get(i).tag)) return active.get(i);
        }
        return null;
    }

    public boolean isStateSaved() {
        return stateSaved || stopped;
    }

    public int getBackStackEntryCount() {
        return backStack.size();
    }

    /**
     * Neither popBackStack form checks for saved state before queueing, whereas androidx throws
     * IllegalStateException for a pop requested after onSaveInstanceState.
     */
    public void popBackStack() {
        enqueue(() -> popNow(null, 0));
    }

    public void popBackStack(String name, int flags) {
        enqueue(() -> popNow(name, flags));
    }

    void enqueue(Runnable action) {
        pending.add(action);
        if (pending.size() == 1) handler.post(execPending);
    }

    /** Runs the pending transactions and pops; actions queued meanwhile run in the same loop. */
    void execPending() {
        handler.removeCallbacks(execPending);
        // A nested call returns here without running anything, while androidx throws
        // IllegalStateException when pending actions are run while transactions are already
        // executing.
        if (executing) return;
        executing = true;
        try {
            while (!pending.isEmpty()) pending.remove(0).run();
        } finally {
            executing = false;
        }
    }

    boolean popNow(String name, int flags) {
        if (backStack.isEmpty()) return false;
        int index;
        if (name == null) {
            index = (flags & POP_BACK_STACK_INCLUSIVE) != 0 ? -1 : backStack.size() - 2;
        } else {
            index = backStack.size() - 1;
            while (index >= 0 && !name.equals(backStack.get(index).name)) index--;
            if (index < 0) return false;
            if ((flags & POP_BACK_STACK_INCLUSIVE) != 0) {
                while (index >= 0 && name.equals(backStack.get(index).name)) index--;
            }
        }
        if (index >= backStack.size() - 1) return false;
        boolean menu = false;
        for (int i = backStack.size() - 1; i > index; i--) {
            Transaction t = backStack.remove(i);
            for (int j = t.done.size() - 1; j >= 0; j--) {
                Op op = t.done.get(j);
                menu |= op.fragment.hasMenu;
                switch (op.cmd) {
                    case Transaction.ADD: remove(op.fragment); break;
                    case Transaction.REMOVE: add(op.fragment); break;
                    case Transaction.DETACH: attach(op.fragment); break;
                    case Transaction.ATTACH: detach(op.fragment); break;
                }
            }
        }
        moveAll(menu);
        return true;
    }

    void run(Transaction t) {
        boolean menu = false;
        for (Op op : t.ops) {
            Fragment f = op.fragment;
            menu |= f.hasMenu;
            switch (op.cmd) {
                case Transaction.ADD:
                    f.containerId = op.containerId;
                    if (op.tag != null) f.tag = op.tag;
                    add(f);
                    t.done.add(op);
                    break;
                case Transaction.REPLACE:
                    for (int i = added.size() - 1; i >= 0; i--) {
                        Fragment old = added.get(i);
                        if (old.containerId == op.containerId && old != f) {
                            menu |= old.hasMenu;
                            remove(old);
                            t.done.add(new Op(Transaction.REMOVE, old.containerId, old, null));
                        }
                    }
                    f.containerId = op.containerId;
                    if (op.tag != null) f.tag = op.tag;
                    add(f);
                    t.done.add(new Op(Transaction.ADD, op.containerId, f, op.tag));
                    break;
                case Transaction.REMOVE: remove(f); t.done.add(op); break;
                case Transaction.DETACH: detach(f); t.done.add(op); break;
                case Transaction.ATTACH: attach(f); t.done.add(op); break;
            }
        }
        if (t.addToBackStack) backStack.add(t);
        moveAll(menu);
    }

    void add(Fragment f) {
        f.manager = this;
        if (!active.contains(f)) active.add(f);
        f.removing = false;
        if (!f.detached && !added.contains(f)) {
            added.add(f);
            f.added = true;
        }
    }

    void remove(Fragment f) {
        added.remove(f);
        f.added = false;
        f.removing = true;
    }

    void detach(Fragment f) {
        f.detached = true;
        added.remove(f);
        f.added = false;
    }

    void attach(Fragment f) {
        f.detached = false;
        if (!f.removing) add(f);
    }

    boolean inBackStack(Fragment f) {
        for (Transaction t : backStack) {
            for (Op op : t.done) if (op.fragment == f) return true;
        }
        return false;
    }

    /** Brings every fragment to the state its flags and the host allow: removed ones go down first. */
    void moveAll(boolean menuChanged) {
        for (Fragment f : new ArrayList<>(active)) {
            if (!f.added) moveToState(f);
        }
        for (Fragment f : new ArrayList<>(active)) {
            if (f.added) moveToState(f);
        }
        if (menuChanged && activity != null) activity.invalidateOptionsMenu();
    }

    void dispatch(int newState) {
        if (newState > state) {
            stateSaved = false;
            stopped = false;
        } else if (newState == ACTIVITY_CREATED && state >= STARTED) {
            stopped = true;
        }
        if (newState == INITIALIZING) execPending();
        state = newState;
        boolean was = executing;
        executing = true;
        try {
            moveAll(false);
        } finally {
            executing = was;
        }
    }

    /** Back: runs what is pending, then pops the top entry at once. */
    boolean popImmediate() {
        execPending();
        // While a transaction is running, Back here only reports that nothing was popped, where
        // androidx's popBackStackImmediate throws IllegalStateException.
        if (executing) return false;
        executing = true;
        try {
            return popNow(null, 0);
        } finally {
            executing = false;
        }
    }

    void moveToState(Fragment f) {
        int target = state;
        if (f.detached || f.removing) {
            target = Math.min(target, f.detached || inBackStack(f) ? CREATED : INITIALIZING);
        }
        while (f.state < target) {
            switch (f.state) {
                case INITIALIZING: f.performCreate(activity); break;
                case CREATED: f.performCreateView(findContainer(f)); break;
                case ACTIVITY_CREATED: f.performStart(); break;
                case STARTED: f.performResume(); break;
            }
            f.state++;
        }
        while (f.state > target) {
            switch (f.state) {
                case RESUMED: f.performPause(); break;
                case STARTED: f.performStop(); break;
                case ACTIVITY_CREATED: f.performDestroyView(); break;
                case CREATED: f.performDestroy(); break;
            }
            f.state--;
        }
        if (f.state == INITIALIZING && f.removing) {
            active.remove(f);
            f.manager = null;
            f.removing = false;
        }
    }

    ViewGroup findContainer(Fragment f) {
        if (f.containerId == 0) return null;
        View v = parent != null ? (parent.view != null ? parent.view.findViewById(f.containerId) : null)
                : activity.findViewById(f.containerId);
        if (!(v instanceof ViewGroup)) {
            throw new IllegalArgumentException("No view found for id 0x" + Integer.toHexString(f.containerId)
                    + " for fragment " + f.getClass().getSimpleName());
        }
        return (ViewGroup) v;
    }

    boolean dispatchCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        boolean show = false;
        for (Fragment f : new ArrayList<>(added)) {
            if (f.state < CREATED) continue;
            if (f.hasMenu) {
                show = true;
                f.onCreateOptionsMenu(menu, inflater);
            }
            if (f.childManager != null) show |= f.childManager.dispatchCreateOptionsMenu(menu, inflater);
        }
        return show;
    }

    boolean dispatchOptionsItemSelected(MenuItem item) {
        for (Fragment f : new ArrayList<>(added)) {
            if (f.state < CREATED) continue;
            if (f.hasMenu && f.onOptionsItemSelected(item)) return true;
            if (f.childManager != null && f.childManager.dispatchOptionsItemSelected(item)) return true;
        }
        return false;
    }

    /** Saves every fragment (arguments, own state, view state, flags) and the back stack. */
    Bundle saveAll() {
        execPending();
        stateSaved = true;
        ArrayList<Bundle> fragments = new ArrayList<>();
        for (Fragment f : active) {
            Bundle b = new Bundle();
            b.putString("class", f.getClass().getName());
            b.putString("tag", f.tag);
            b.putInt("id", f.containerId);
            b.putBoolean("added", f.added);
            b.putBoolean("detached", f.detached);
            b.putBundle("args", f.arguments);
            b.putBundle("state", f.performSaveInstanceState());
            b.putSparseParcelableArray("views", f.savedViewState);
            b.putInt("target", active.indexOf(f.target));
            b.putInt("request", f.targetRequestCode);
            fragments.add(b);
        }
        ArrayList<Bundle> records = new ArrayList<>();
        for (Transaction t : backStack) {
            int[] ops = new int[t.done.size() * 2];
            for (int i = 0; i < t.done.size(); i++) {
                ops[2 * i] = t.done.get(i).cmd;
                ops[2 * i + 1] = active.indexOf(t.done.get(i).fragment);
            }
            Bundle r = new Bundle();
            r.putString("name", t.name);
            r.putIntArray("ops", ops);
            records.add(r);
        }
        Bundle out = new Bundle();
        out.putParcelableArrayList("fragments", fragments);
        out.putParcelableArrayList("backStack", records);
        return out;
    }

    /** Re-creates the fragments saved by saveAll in a new host; they then follow its lifecycle. */
    void restoreAll(Bundle in) {
        ArrayList<Bundle> fragments = in.getParcelableArrayList("fragments");
        for (Bundle b : fragments) {
            Fragment f;
            try {
                f = (Fragment) Class.forName(b.getString("class"), true, Fragment.class.getClassLoader())
                        .getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                // Failure surfaces here as a plain RuntimeException, while androidx throws
                // Fragment.InstantiationException.
                throw new RuntimeException("Unable to instantiate fragment " + b.getString("class"), e);
            }
            f.tag = b.getString("tag");
            f.containerId = b.getInt("id");
            f.arguments = b.getBundle("args");
            f.savedState = b.getBundle("state");
            SparseArray<Parcelable> views = b.getSparseParcelableArray("views");
            f.savedViewState = views;
            f.detached = b.getBoolean("detached");
            f.manager = this;
            active.add(f);
            if (b.getBoolean("added")) {
                added.add(f);
                f.added = true;
            } else {
                f.removing = !f.detached;
            }
        }
        for (int i = 0; i < fragments.size(); i++) {
            int target = fragments.get(i).getInt("target");
            active.get(i).target = target >= 0 ? active.get(target) : null;
            active.get(i).targetRequestCode = fragments.get(i).getInt("request");
        }
        ArrayList<Bundle> records = in.getParcelableArrayList("backStack");
        for (Bundle r : records) {
            Transaction t = new Transaction(this) {};
            t.name = r.getString("name");
            t.addToBackStack = true;
            int[] ops = r.getIntArray("ops");
            for (int i = 0; i < ops.length; i += 2) {
                Fragment f = active.get(ops[i + 1]);
                t.done.add(new Op(ops[i], f.containerId, f, f.tag));
            }
            backStack.add(t);
        }
    }

    static final class Op {
        final int cmd;
        final int containerId;
        final Fragment fragment;
        final String tag;

        Op(int cmd, int containerId, Fragment fragment, String tag) {
            this.cmd = cmd;
            this.containerId = containerId;
            this.fragment = fragment;
            this.tag = tag;
        }
    }

    /** The recorded operations of one transaction; FragmentTransactionBuilder gives them their names. */
    public abstract static class Transaction {
        /**
         * This stub has no hide or show operation, unlike androidx's FragmentTransaction, so an
         * added fragment can only be taken out of view by detaching or removing it.
         */
        protected static final int ADD = 1, REPLACE = 2, REMOVE = 3, DETACH = 6, ATTACH = 7;

        final FragmentManager manager;
        final ArrayList<Op> ops = new ArrayList<>();
        /** The operations as executed (a replace expanded), reversed on pop. */
        final ArrayList<Op> done = new ArrayList<>();
        String name;
        boolean addToBackStack;

        protected Transaction(FragmentManager manager) {
            this.manager = manager;
        }

        protected final void addOp(int cmd, int containerId, Fragment fragment, String tag) {
            if (cmd == ADD || cmd == REPLACE) fragment.manager = manager;
            ops.add(new Op(cmd, containerId, fragment, tag));
        }

        protected final void setBackStackName(String name) {
            this.name = name;
            addToBackStack = true;
        }

        /** Posts the transaction to the main Handler, or runs it at once unless the manager is busy. */
        protected final void enqueue(boolean now) {
            // A commit-now made while the manager is busy is queued for later in this stub,
            // whereas androidx's commitNow throws IllegalStateException in that case.
            if (now && !manager.executing) {
                manager.executing = true;
                try {
                    manager.run(this);
                } finally {
                    manager.executing = false;
                }
            } else {
                manager.enqueue(() -> manager.run(this));
            }
        }
    }
}
