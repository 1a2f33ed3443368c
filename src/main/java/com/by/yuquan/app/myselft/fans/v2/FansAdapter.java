/*
 * Binds a list of fan records, each a HashMap keyed by field name, to item_fan rows: name, mobile,
 * an info line joining level, conversions, order count and join date, and an avatar loaded by
 * Glide. The whole list is swapped through setFans, which redraws every row, and a tap sends the
 * fan's uid as an int extra.
 */
package com.by.yuquan.app.myselft.fans.v2;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.by.yuquan.app.R;
import com.by.yuquan.app.base.RoundImageView;
import com.by.yuquan.base.DateUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Rows of fans as the fans-list call gives them; a row opens that fan's MyFanDetailActivity.
 */
public class FansAdapter extends RecyclerView.Adapter<FansAdapter.Holder> {
    private final Context context;
    /**
     * Starts empty so getItemCount returns 0 before the first setFans.
     */
    private List<HashMap> fans = new ArrayList<>();

    public FansAdapter(Context context) {
        this.context = context;
    }

    public void setFans(List<HashMap> fans) {
        // The caller's list is kept by reference, not copied, and must not be null because
        // getItemCount calls size() on it.
        this.fans = fans;
        // Redraws every row, since the new list comes with no change ranges.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_fan, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        final HashMap fan = fans.get(position);
        // String.valueOf turns a missing key into the text null instead of failing.
        holder.name.setText(String.valueOf(fan.get("nickname")));
        holder.mobile.setText(String.valueOf(fan.get("mobile")));
        // created_at is cast to Number, so it must be present and numeric; its long value is
        // formatted as yyyy-MM-dd. Missing level, conversions or order_count print as null through
        // the string concatenation.
        holder.info.setText("等级" + fan.get("level") + "  总转化" + fan.get("conversions") + "  订单" + fan.get("order_count")
                + "  " + DateUtils.longToString(((Number) fan.get("created_at")).longValue(), "yyyy-MM-dd"));
        // If the avatar fails to load, the app logo is shown instead.
        Glide.with(context).load(String.valueOf(fan.get("avatar"))).error(R.mipmap.logo).into(holder.avatar);
        // The listener is set again on every bind, replacing the one from the row's previous
        // position, so a recycled row opens the fan it now shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, MyFanDetailActivity.class);
                // uid must be numeric; it goes as an int under the key uid, the same key the v3
                // fragment uses for the inviter.
                intent.putExtra("uid", ((Number) fan.get("uid")).intValue());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return fans.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final RoundImageView avatar;
        final TextView name;
        final TextView mobile;
        final TextView info;

        Holder(View view) {
            super(view);
            avatar = view.findViewById(R.id.fan_avatar);
            name = view.findViewById(R.id.fan_name);
            mobile = view.findViewById(R.id.fan_mobile);
            info = view.findViewById(R.id.fan_info);
        }
    }
}
