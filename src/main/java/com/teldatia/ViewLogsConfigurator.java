/*
 * Configures the log viewer: photos are not forced on, and its tabs are a fixed list of key and
 * localized title pairs.
 */
package com.teldatia;

import android.content.Context;

import com.teldatia.logs.ViewLogs;

public class ViewLogsConfigurator implements ViewLogs.Configurator {

    @Override
    public boolean photosAlwaysOn() {
        // Always false, so photos are not switched on permanently.
        return false;
    }

    @Override
    public String[][] getTabs(Context context) {
        // Each row holds a key and its label. Labels are resolved through the given context at
        // call time, so they follow its locale. There are nine tabs, in this order.
        return new String[][] {
                {"allLogs",         context.getString(R.string.all_logs)},
                {"disordered",         context.getString(R.string.disordered)},
                {"flagged",         context.getString(R.string.flagged)},
                {"coping",      context.getString(R.string.your_coping_tactics)},
                {"goals",           context.getString(R.string.goals)},
                {"thoughts",        context.getString(R.string.thoughts)},
                {"feelings",        context.getString(R.string.feelings)},
                {"urges",           context.getString(R.string.urges)},
                {"exercise",        context.getString(R.string.exercise)}
        };
    }
}
