/*
 * Lists shuttle log entries in a RecyclerView, each row showing pet name, user nick name, added
 * time and money with a unit suffix. Binding stores the row's position as its view tag, and the
 * adapter itself is the click listener on every row view, reading the tag back to report the
 * position to OnItemClickListener. A Handler and a self-reposting countdown Runnable format a
 * millisecond value as HH:mm:ss in GMT and write it into the countdownText of the holder field.
 */
package com.fentavex.business.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fentavex.business.R;
import com.fentavex.business.bean.JieSong;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.TimeZone;

/**
 * 接送记录
 */
public class JieSongAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    /**
     * Holder whose countdownText the countdown task writes to.
     */
    private JieSongViewHolder holder;
    private Context context;
    private List<JieSong.QueryShuttleLogVOListBean> list;
    /**
     * Last value the countdown took from remainingMillis.
     */
    private long currentTime;
    /**
     * The countdown decrements this by 1 on each tick.
     */
    private long remainingMillis;
    /**
     * Stays null until setOnItemClickListener is called; onClick ignores clicks while it is null.
     */
    private OnItemClickListener listener = null;

    public interface OnItemClickListener {
        void onItemClick(View view, int tag);
    }

    public static class JieSongViewHolder extends RecyclerView.ViewHolder {
        private TextView userNameText;
        private TextView petNameText;
        private TextView addTimeText;
        private TextView contentText;
        private TextView countdownText;


        public JieSongViewHolder(View itemView) {
            super(itemView);

            userNameText = (TextView) itemView.findViewById(R.id.js_user_name);
            petNameText = (TextView) itemView.findViewById(R.id.js_pet_name);
            addTimeText = (TextView) itemView.findViewById(R.id.js_addtime);
            contentText = (TextView) itemView.findViewById(R.id.js_neirong);
        }

        public void bind(List<JieSong.QueryShuttleLogVOListBean> mList, int position) {
            // String.valueOf turns a null pet name into "null", which the equals check catches, so
            // a missing name shows the placeholder text.
            String petName = String.valueOf(mList.get(position).getPetName());
            Log.i("oooooooooooooo", "onBindViewHolder: petName   " + petName);
            if (petName.equals("null")) {
                petNameText.setText("未填写");
            } else {
                petNameText.setText(petName);
            }
            // Only null gets the placeholder; an empty nick name is shown as is.
            if (mList.get(position).getNickName() == null) {
                userNameText.setText("未填写");
            } else {
                userNameText.setText(mList.get(position).getNickName());
            }


            String addTime = mList.get(position).getAddTime();
            addTimeText.setText(mList.get(position).getAddTime());
            contentText.setText(mList.get(position).getMoney() + "元");

            // The row's bound position, which onClick reads back and passes to the listener.
            itemView.setTag(Integer.valueOf(position));


        }


        /**
         * On message 100, expects a Long in obj, formats it as HH:mm:ss in GMT and logs it. For
         * example, 3723000 gives 01:02:03.
         */
        private Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {

                super.handleMessage(msg);
                switch (msg.what) {

                    case 100:

                        Long timeMillis = (Long) msg.obj;
                        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss");
                        // GMT keeps the millisecond count reading as a duration; a zone with a
                        // non-zero offset would shift the hours.
                        formatter.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
                        String dateString = formatter.format(timeMillis);
                        Log.i("6666666666", "run: 时分秒   " + dateString);
                        break;

                }
            }
        };

    }

    public JieSongAdapter(Activity context, List<JieSong.QueryShuttleLogVOListBean> list) {
        this.context = context;
        this.list = list;
        Log.i("oooooooooooooooo", "JieSongAdapter: mList   " + this.list);
        Log.i("oooooooooooooooo", "JieSongAdapter: mList   " + list);

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return list != null ? list.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflates with the constructor's context; attachToRoot is false because RecyclerView adds
        // the view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.jiesong_item, parent, false);
        JieSongViewHolder recordViewHolder = new JieSongViewHolder(view);
        // The adapter is the single click listener for all rows; the position comes from each
        // view's tag.
        view.setOnClickListener(this);
        return recordViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((JieSongViewHolder) holder).bind(list, position);

    }


    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            // The cast relies on bind having set an Integer tag on this view.
            Log.i("TAG", "onClick: tag   " + ((Integer) v.getTag()).intValue());
            listener.onItemClick(v, (Integer) v.getTag());
        }
    }


    /**
     * Created with the default constructor, so it runs posted tasks on the looper of the thread
     * that built the adapter.
     */
    Handler handler = new Handler();

    Runnable countdownTask = new Runnable() {
        @Override
        public void run() {

            // Post-decrement: currentTime takes the old value and remainingMillis drops by 1. For
            // example, 5000 gives currentTime 5000 and remainingMillis 4999.
            currentTime = remainingMillis--;

            long timeMillis = currentTime;
            SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss");
            formatter.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
            // Same GMT formatting as the holder's handler, so the value reads as hours, minutes
            // and seconds of a duration.
            String dateString = formatter.format(currentTime);
            Log.i("6666666666", "run: 时分秒   " + dateString);
            Log.i("666666666666", "run: 时分秒   " + currentTime);
            holder.countdownText.setText("剩余时间:" + dateString + "");

            // Re-posts itself with a 1000 ms delay, so once started it ticks every second until
            // its callbacks are removed from handler.
            handler.postDelayed(countdownTask, 1000);


        }
    };

}
