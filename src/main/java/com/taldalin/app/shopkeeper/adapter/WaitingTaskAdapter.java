/*
 * Fills a RecyclerView with store message rows, each showing type, importance, rich-text content,
 * send and end times, and a read marker. Tapping the content opens WebViewActivity with a URL
 * picked from keywords in the message. For three of those keywords, jump2WaitTask first rewrites
 * the fixed URL to the server saved under "baseUri" in the "mdj" preferences. Tapping an unread
 * marker only reports the position to ButtonListener.Looked. Binding and the click handlers all
 * read rows from the caller's list by position, so that list is shared with the caller.
 */
package com.taldalin.app.shopkeeper.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.taldalin.app.shopkeeper.activity.MainActivity;
import com.taldalin.app.shopkeeper.activity.WaitiingTaskActivity;
import com.taldalin.app.shopkeeper.activity.WebViewActivity;
import com.taldalin.app.shopkeeper.bean.GetStoreMessageSend;
import com.taldalin.app.shopkeeper.richtext.RichText;
import com.taldalin.app.shopkeeper.utils.SystemUtils;
import com.taldalin.app.shopkeeper.utils.ToastUtil;
import com.sylanix.takeout.merchant.R;
import com.obveria.o2omerchant.application.O2oApplication;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class WaitingTaskAdapter extends RecyclerView.Adapter<WaitingTaskAdapter.ViewHolder> {

	/**
	 * Used to inflate rows, start activities, read preferences, reach the application object and
	 * show toasts.
	 */
	private WaitiingTaskActivity activity;
	/**
	 * Kept as the caller passed it; getItemCount and every bind read go straight to this list.
	 */
	private List<GetStoreMessageSend.DataBean.RowsBean> list;
	private ButtonListener listener;

	public WaitingTaskAdapter(WaitiingTaskActivity activity,
	                          List<GetStoreMessageSend.DataBean.RowsBean> list, ButtonListener listener) {
		this.activity = activity;
		this.list = list;
		this.listener = listener;
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// attachToRoot is false so the row takes layout params from parent while RecyclerView adds
		// the view itself.
		View view = LayoutInflater.from(activity).inflate(R.layout.item_wait_task, parent, false);
		return new ViewHolder(view);
	}

	@Override
	public void onBindViewHolder(final ViewHolder holder, final int position) {
		holder.mTvContent.setRichText(list.get(position).getMsgContent());

		// The handler keeps the position from bind time and reads that row's content only when
		// tapped.
		holder.mTvContent.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// The checks run in order and the first keyword found wins; content matching none
				// of them does nothing on tap.
				if (list.get(position).getMsgContent().contains("便民模块-银行卡管理")) {
					Intent intent = new Intent(MainActivity.getInstance(), WebViewActivity.class);
					// This fixed URL is opened as is and is not passed through jump2WaitTask.
					intent.putExtra("url", "https://portal.example/wx_JingYingBao_H5/Modules/Login/JingYingBaoUser.aspx");
					activity.startActivity(intent);
				}
				else if (list.get(position).getMsgContent().contains("图纸设计")) {
					jump2WaitTask("https://shop.example/shop/web.html#/web/drawing_confirm");
				} else if (list.get(position).getMsgContent().contains("投资报价")) {
					jump2WaitTask("https://shop.example/shop/web.html#/web/offer_confirm");
				} else if (list.get(position).getMsgContent().contains("门店开业")) {
					jump2WaitTask("https://shop.example/shop/web.html#/web/open_plan");
				} else if (list.get(position).getMsgContent().contains("资金管理")) {
					// The link is held by the application object; when it is null or empty a toast
					// appears instead of a page.
					O2oApplication application = (O2oApplication) activity.getApplication();
					String accountManagementLink = application.getAccountManagementLink();
					if (TextUtils.isEmpty(accountManagementLink)) {
						ToastUtil.showToast(activity, "跳转地址为空，请稍候再试或重新登录");
					} else {
						Intent intent = new Intent(MainActivity.getInstance(), WebViewActivity.class);
						intent.putExtra("url", accountManagementLink);
						activity.startActivity(intent);
					}
				}
			}
		});

		Log.i("position", "--------------" + position);
		// Read rows clear the click listener because holders are recycled, and a listener left
		// from an earlier unread row would otherwise stay active.
		if (list.get(position).isIsRead()) {
			holder.mTvLooked.setText("已阅");
			holder.mTvLooked.setTextColor(Color.BLACK);
			holder.mTvLooked.setOnClickListener(null);
		} else {
			holder.mTvLooked.setText("√");
			holder.mTvLooked.setTextColor(Color.BLUE);
			// The adapter does not set isRead itself; updating the row and refreshing it is left
			// to the listener.
			holder.mTvLooked.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					listener.Looked(position);
				}
			});
		}

		holder.mTvType.setText(list.get(position).getMsgType());
		// Red only when the text contains "重要", black otherwise, including null; every branch sets
		// a colour so a recycled holder never keeps the previous one.
		if (list.get(position).getMsgZhongyao() != null) {
			if (list.get(position).getMsgZhongyao().contains("重要")) {
				holder.mTvImportance.setTextColor(Color.RED);
			} else {
				holder.mTvImportance.setTextColor(Color.BLACK);
			}
		} else {
			holder.mTvImportance.setTextColor(Color.BLACK);
		}

		holder.mTvImportance.setText(list.get(position).getMsgZhongyao());

		// Drops everything from the last '.', then turns 'T' into a space, e.g. "aTb.c" shows as
		// "a b"; null shows an empty string so no old text stays behind.
		if (list.get(position).getSendMsgTime() != null) {
			if (list.get(position).getSendMsgTime().contains(".")) {
				holder.mTvSendTime.setText(list.get(position).getSendMsgTime().substring(0, list.get(position).getSendMsgTime().lastIndexOf(".")).replace("T", " "));
			} else {
				holder.mTvSendTime.setText(list.get(position).getSendMsgTime().replace("T", " "));
			}
		} else {
			holder.mTvSendTime.setText("");
		}

		// Formats the end time in the same way as the send time above.
		if (list.get(position).getRepEndSendTime() != null) {
			if (list.get(position).getRepEndSendTime().contains(".")) {
				holder.mTvEndTime.setText(list.get(position).getRepEndSendTime().substring(0, list.get(position).getRepEndSendTime().lastIndexOf(".")).replace("T", " "));
			} else {
				holder.mTvEndTime.setText(list.get(position).getRepEndSendTime().replace("T", " "));
			}
		} else {
			holder.mTvEndTime.setText("");
		}
	}

	public interface ButtonListener {
		void Looked(int position);
	}

	@Override
	public int getItemCount() {
		return list.size();
	}

	/**
	 * Its fields are filled by WaitingTaskAdapter$ViewHolder$$ViewBinder during ButterKnife.bind.
	 */
	static class ViewHolder extends RecyclerView.ViewHolder {
		@Bind(R.id.tv_type)
		TextView mTvType;
		@Bind(R.id.tv_importance)
		TextView mTvImportance;
		@Bind(R.id.tv_content)
		RichText mTvContent;
		@Bind(R.id.tv_send_time)
		TextView mTvSendTime;
		@Bind(R.id.tv_end_time)
		TextView mTvEndTime;
		@Bind(R.id.tv_looked)
		TextView mTvLooked;

		ViewHolder(View view) {
			super(view);
			ButterKnife.bind(this, view);
		}
	}

	/**
	 * 跳转到待办任务
	 *
	 * @param outSideUrl page url whose domain and port are replaced by the configured server
	 */
	private void jump2WaitTask(String outSideUrl) {
		// Any exception, including from the preferences or the URL rewrite, ends in a stack trace
		// and a failure toast instead of a crash.
		try {
			String url = outSideUrl;
			SharedPreferences preferences = activity.getSharedPreferences("mdj", Context.MODE_PRIVATE);
			// With no saved baseUri, the else branch opens outSideUrl unchanged.
			if (preferences.getString("baseUri", "") != null && preferences.getString("baseUri", "").length() > 0) {
				//有服务器配置
				String serurl = preferences.getString("baseUri", "");
				if (serurl.lastIndexOf("/") != -1 && serurl.lastIndexOf("/") > 7) {
					serurl = serurl.substring(0, serurl.lastIndexOf("/"));
				}

				// Looks for a host ending in one of the listed suffixes followed by ':' and
				// digits; "[^//]" is a character class that only excludes '/'.
				String pattern = "[^//]*?\\.(com|cn|net|org|biz|info|cc|tv)\\:(\\d+)";

				Pattern p = Pattern.compile(pattern);
				Matcher m = p.matcher(serurl);
				if (m.find()) {
					String port = null;
					String domain = "";
					if (serurl.indexOf(":") != -1) {// scheme:host:port
						String[] split = serurl.split(":");
						if (split.length > 2 && split[2] != null && split[2].length() > 0) {
							port = split[2];
						}

						if (split[0] != null && split[0].length() > 0
								&& split[1] != null && split[1].length() > 0) {
							domain = split[0] + ":" + split[1];
						}
						if (domain.length() > 0 && port != null && port.length() > 0) {
							url = SystemUtils.replaceDomainAndPort(url, domain, port);
						}
					}

				} else {
					// With no host:port match, the whole trimmed server address is passed as the
					// domain with a null port.
					url = SystemUtils.replaceDomainAndPort(url, serurl, null);
				}
				Intent intent = new Intent(MainActivity.getInstance(), WebViewActivity.class);
				intent.putExtra("url", url);
				activity.startActivity(intent);
			} else {
				//default server
				Intent intent = new Intent(MainActivity.getInstance(), WebViewActivity.class);
				intent.putExtra("url", url);
				activity.startActivity(intent);
			}
			// Logs the URL that was actually opened, whichever branch ran.
			Log.d("taskwebview", "jump2WaitTask: " + url);
		} catch (Exception e) {
			e.printStackTrace();
			ToastUtil.showToast(activity, "页面打开失败，请稍候再试");
		}
	}
}
