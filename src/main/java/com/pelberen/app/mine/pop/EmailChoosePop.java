/*
 * Suggests full e-mail addresses in a popup list by appending each of a fixed set of domain
 * suffixes to the text the caller passes in. setEmail rebuilds the list on every call. Tapping a
 * row hands that full string to the registered listener and closes the popup.
 */
package com.pelberen.app.mine.pop;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import com.pelberen.app.R;
import com.pelberen.app.mine.adapter.EmailChooseAdapter;

import java.util.ArrayList;
import java.util.List;

public class EmailChoosePop extends PopupWindow {
    private OnItemClickListener onItemClickListener;
    private EmailChooseAdapter emailChooseAdapter;
    private List<String> datas = new ArrayList<>();
    View view;
    RecyclerView rv;
    public EmailChoosePop(Context context) {
        super(context);
        view = LayoutInflater.from(context).inflate(R.layout.pop_email_choose,null);
        setContentView(view);
        rv = (RecyclerView) view.findViewById(R.id.rv);
        // Giving the PopupWindow a background drawable lets setOutsideTouchable dismiss it when
        // the user touches outside.
        setBackgroundDrawable(new BitmapDrawable());
        setOutsideTouchable(true);

        rv.setLayoutManager(new LinearLayoutManager(context,RecyclerView.VERTICAL,false));
        emailChooseAdapter = new EmailChooseAdapter();
        emailChooseAdapter.bindToRecyclerView(rv);
        datas.add("qq.com");
        datas.add("163.com");
        datas.add("sina.com");
        datas.add("126.com");
        datas.add("vip.sina.com");
        datas.add("hotmail.com");
        datas.add("gmail.com");
        datas.add("sohu.com");
        datas.add("139.com");
        datas.add("wo.cim.cn");
        datas.add("189.com");
        emailChooseAdapter.setOnItemClickListener((adapter, view, position) -> {
            // With no listener set, a tap does nothing and the popup stays open.
            if(onItemClickListener!=null) {
                onItemClickListener.onItemClick(emailChooseAdapter.getItem(position));
                dismiss();
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setEmail(String text){
        // A new list replaces the adapter data each time, so earlier suggestions never pile up. An
        // empty text yields the bare domains.
        List<String> list = new ArrayList<>();
        for (String s : datas) {
            list.add(text+s);
        }
        emailChooseAdapter.replaceData(list);
    }

    public interface OnItemClickListener{
        void onItemClick(String text);
    }
}
