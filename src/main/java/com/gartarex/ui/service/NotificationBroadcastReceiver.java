/*
 * Routes taps on the playback notification to the running service by the int type extra: 5 opens
 * details, 2 previous, 3 toggles play/pause, 4 next and 6 pauses and removes the notification.
 * Other types, including 1 and the default -1, do nothing.
 */
package com.gartarex.ui.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class NotificationBroadcastReceiver extends BroadcastReceiver {
    private static final int NOTIFICATION_ID = 2;
    public static final String TYPE = "type";
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        int type = intent.getIntExtra(TYPE,-1);
        if (action.equals("notification_clicked")) {
            if (type == 5){ // 点击外观
                // Each branch expects the static service reference to be set; it is null before
                // onCreate and after onDestroy.
                MediaPlayerService.getService().startClassDetails();
            }else if (type == 2){   //上一个
                MediaPlayerService.getService().pre();
            }else if (type == 3){   //暂停 开始
                MediaPlayerService.getService().playState();
            }else if (type == 4){   //下一个
                MediaPlayerService.getService().next();
            }else if (type == 6) { // 删除

                MediaPlayerService.getService().delete();

            }
        }
    }
}
