// Stand-in for AndroidAutoSize: keeps the screen-adaptation settings (layouts here use dp and sp).
package me.jessyan.autosize;

import me.jessyan.autosize.unit.UnitsManager;

public final class AutoSizeConfig {
    private static AutoSizeConfig sInstance;

    private final UnitsManager mUnitsManager = new UnitsManager();
    private boolean mBaseOnWidth = true;

    private AutoSizeConfig() {
    }

    public static synchronized AutoSizeConfig getInstance() {
        if (sInstance == null) {
            sInstance = new AutoSizeConfig();
        }
        return sInstance;
    }

    /** Whether sizes scale with the screen width (true) or height. */
    public AutoSizeConfig setBaseOnWidth(boolean baseOnWidth) {
        mBaseOnWidth = baseOnWidth;
        return this;
    }

    public UnitsManager getUnitsManager() {
        return mUnitsManager;
    }
}
