package sheet;

import com.google.android.material.sidesheet.SideSheetBehavior;

/** Stand-in for Material SideSheetBehavior's StateSettlingTracker task; settle() keeps the state. */
public class StateSettler {
    public final SideSheetBehavior<?> mBehavior;
    public final int targetState;
    public boolean mSuspendedByOtherInteraction;
    public int settledTo;

    public StateSettler(SideSheetBehavior<?> behavior, int targetState) {
        mBehavior = behavior;
        this.targetState = targetState;
    }

    public void settle(int state) {
        settledTo = state;
    }
}
