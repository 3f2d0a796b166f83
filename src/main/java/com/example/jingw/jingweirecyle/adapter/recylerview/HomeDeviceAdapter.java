/*
 * Shows device types as an image and a name in a RecyclerView. The adapter itself is the click
 * listener for every row. onBindViewHolder stores each row's position in the item view's tag, and
 * onClick reads that tag back and passes the view and position to the registered
 * MyItemClickListener.
 */
package com.example.jingw.jingweirecyle.adapter.recylerview;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.jingw.jingweirecyle.R;
import com.example.jingw.jingweirecyle.data.api.Recyler.model.DeviceTypeBean;
import com.example.jingw.jingweirecyle.impl.MyItemClickListener;

import java.util.List;

public class HomeDeviceAdapter extends RecyclerView.Adapter<HomeDeviceAdapter.ViewHolder> implements View.OnClickListener {
    private List<DeviceTypeBean> mDeviceList;
    /**
     * Stays null until setOnItemClickListener is called; clicks made before that are ignored.
     */
    private MyItemClickListener myItemClickListener = null;

    @Override
    public void onClick(View v) {
        // 传递到其绑定的监听器进行处理
        if(myItemClickListener!=null){
            //传递过去目标item及其位置(位置保存在item view的tag中)
            myItemClickListener.onItemClick(v, (int) v.getTag());
        }
    }

    public void setOnItemClickListener(MyItemClickListener myItemClickListener){
        this.myItemClickListener=myItemClickListener;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView deviceImage;
        TextView deviceName;

        public ViewHolder(View view) {
            super(view);
            deviceImage = view.findViewById(R.id.device_image_iv);
            deviceName = view.findViewById(R.id.device_name_tv);
        }
    }

    public HomeDeviceAdapter(List<DeviceTypeBean> mDeviceList) {
        this.mDeviceList = mDeviceList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.device_type_item, parent, false);
        ViewHolder holder = new ViewHolder(view);
        // One shared listener serves all rows, which works because the row's position is read from
        // its tag at click time.
        view.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        DeviceTypeBean device = mDeviceList.get(position);
        holder.deviceImage.setImageResource(device.getImageId());
        holder.deviceName.setText(device.getName());
        // The tag is reset on every bind, so a recycled view reports its current position; onClick
        // casts the tag to int and depends on this Integer.
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        // The list passed to the constructor must not be null, or counting rows fails.
        return mDeviceList.size();
    }
}
