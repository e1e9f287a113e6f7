/*
 * Stand-in of LiveChat's in-app chat window (the chat service and its library are not served
 * here), under its real name, with only what the app uses: it is started by class with the extras
 * KEY_GROUP_ID, KEY_LICENCE_NUMBER, KEY_VISITOR_NAME and KEY_VISITOR_EMAIL (teacher support,
 * PositionClickListener 9). It connects to no chat service; it shows the chat group it was opened
 * with, which is the subject's teacher group, and back closes it.
 */
package com.livechatinc.inappchat;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

public class ChatWindowActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String groupId = getIntent().getStringExtra("KEY_GROUP_ID");
        TextView text = new TextView(this);
        text.setGravity(Gravity.CENTER);
        text.setTextSize(18f);
        text.setText("Teacher chat group " + groupId);
        setContentView(text);
        setTitle("Chat");
    }
}
