/*
 * Shows the end-of-level panel with restart, next and share buttons. onCreateView builds the view
 * in its welcome state with only restart visible. Each button gets its own small listener class,
 * which reads the package-private listener field to reach the host's ResultListener. showResult
 * then switches the message and the button visibility for a pass or a fail, so it must be called
 * after onCreateView has set the views.
 */
package com.tallarex.dartball.result;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.tallarex.dartball.R;
import com.tallarex.dartball.util.AppPrefs;
import com.tallarex.dartball.physics.ScreenUtils;

public class ResultFragment extends BaseFragment {
    private Button restartButton = null;
    private Button nextButton = null;
    private Button shareButton = null;
    private TextView messageView = null;

    /**
     * Package-private so the click listener classes can read it. While it is null, clicks reach no
     * callback, though share still opens the chooser.
     */
    ResultListener listener = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_game_result,container,false);

        restartButton = (Button) root.findViewById(R.id.btnRestart);
        nextButton = (Button) root.findViewById(R.id.btnNext);
        shareButton = (Button) root.findViewById(R.id.btnShare);
        messageView = (TextView) root.findViewById(R.id.tvMessage);
        messageView.setText(R.string.welcomeBack);
        nextButton.setVisibility(View.GONE);
        shareButton.setVisibility(View.GONE);

        // setCompoundDrawables draws with each drawable's own bounds, so all three are sized to 30
        // dp squares here.
        Drawable top1 = getResources().getDrawable(R.drawable.restart);
        Drawable top2 = getResources().getDrawable(R.drawable.next);
        Drawable top3 = getResources().getDrawable(R.drawable.share);
        top1.setBounds(0, 0, ScreenUtils.dipToPx(30), ScreenUtils.dipToPx(30));
        top2.setBounds(0, 0, ScreenUtils.dipToPx(30), ScreenUtils.dipToPx(30));
        top3.setBounds(0, 0, ScreenUtils.dipToPx(30), ScreenUtils.dipToPx(30));
        restartButton.setCompoundDrawables(null, top1, null, null);
        nextButton.setCompoundDrawables(null, top2, null, null);
        shareButton.setCompoundDrawables(null, top3, null, null);

        restartButton.setOnClickListener(new RestartClickListener(this));
        nextButton.setOnClickListener(new NextClickListener(this));
        shareButton.setOnClickListener(new ShareClickListener(this));

        return root;
    }

    public void showResult(boolean passed){
        if(passed){
            // DartView stores the level just passed. A pass therefore reports the stored level,
            // and a fail reports one past it.
            messageView.setText(getString(R.string.succeed, AppPrefs.getInstance().getLevel()));
            shareButton.setVisibility(View.VISIBLE);
            nextButton.setVisibility(View.VISIBLE);
        }else{
            messageView.setText(getString(R.string.failed, AppPrefs.getInstance().getLevel() + 1));
            shareButton.setVisibility(View.GONE);
            nextButton.setVisibility(View.GONE);
        }
    }


    public void setResultListener(ResultListener listener) {
        this.listener = listener;
    }
}
