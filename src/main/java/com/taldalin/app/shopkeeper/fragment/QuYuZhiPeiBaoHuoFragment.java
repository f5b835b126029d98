/*
 * Shows a paged, sortable goods list for the host store, with a category column, a keyword or
 * scanned-barcode search, stock figures and add-to-cart. lazyLoad runs initView, initListener and
 * initData once per created view, and only while the fragment is visible. initData resets the
 * category column and starts both the first page and the category request. Every list change goes
 * through netWorkData, which reads the shared paging, sort, category and keyword fields, and each
 * page response triggers a stock query for that page's goods. Add-to-cart posts the row on
 * EventBus once its vendor limits are known; these are fetched once per vendor and cached.
 */
package com.taldalin.app.shopkeeper.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.bezierlayout.BezierLayout;
import com.taldalin.app.shopkeeper.activity.QuYuZhiPeiActivity;
import com.taldalin.app.shopkeeper.adapter.QuYuZhiPeiBaoHuoFragmentAdapter;
import com.taldalin.app.shopkeeper.bean.BatchQueryInvsBean;
import com.taldalin.app.shopkeeper.bean.GetProductGIDBean;
import com.taldalin.app.shopkeeper.bean.StoreAllocationGetAreaVendorBean;
import com.taldalin.app.shopkeeper.bean.StoreAllocationShoppingCategoryBean;
import com.taldalin.app.shopkeeper.bean.StoreAllocationShoppingGoodsDetailBean;
import com.taldalin.app.shopkeeper.bean.StoreAllocationShoppingGoodsListBean;
import com.taldalin.app.shopkeeper.internet.ProgressSubscriber;
import com.taldalin.app.shopkeeper.internet.SubscriberOnNextListener;
import com.taldalin.app.shopkeeper.utils.APIException;
import com.taldalin.app.shopkeeper.utils.SystemUtils;
import com.taldalin.app.shopkeeper.utils.ToastUtil;
import com.taldalin.app.shopkeeper.widget.QuYuZhiPeiBaoHuoFragmentProductDetailDialog;
import com.quavitia.frame.dept.scan.CaptureActivity;
import com.sylanix.takeout.merchant.R;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 区域支配界面---补货Fragment
 * 1.搜索商品
 * 2.扫一扫
 * 3.3个过滤，综合，销量，价格
 */

public class QuYuZhiPeiBaoHuoFragment extends QuYuZhiPeiBaseFragment {
	/**
	 * Host activity, cast in onCreateView. It supplies the company and store codes sent in every
	 * request and the size of the scan icon.
	 */
	private QuYuZhiPeiActivity mActivity;

	@Bind(R.id.edt_saoMiao)
	EditText mEdtSaoMiao;
	@Bind(R.id.btn_souSuo)
	Button mBtnSouSuo;
	private QuYuZhiPeiBaoHuoFragmentAdapter mAdapter;
	@Bind(R.id.ListView_class)
	ListView mListViewClass;
	@Bind(R.id.tv_zongHe)
	TextView mTvZongHe;
	@Bind(R.id.tv_xiaoLiang)
	TextView mTvXiaoLiang;
	@Bind(R.id.tv_jiaGe)
	TextView mTvJiaGe;
	@Bind(R.id.RecyclerView)
	RecyclerView mRecyclerView;
	@Bind(R.id.refreshLayout)
	TwinklingRefreshLayout mRefreshLayout;

    /**
     * Page number for the next list request. Every action that starts a new list sets it to 1
     * before calling netWorkData, and accepted responses increment it.
     */
    private int PageIndex = 1;
    /**
     * Rows per page. onLoadMore also uses it to decide whether another page may exist.
     */
    private int PageSize = 20;
    /**
     * Keyword for the next page-1 request. Empty means no keyword filter.
     */
    private String mKeyWord = "";
    /**
     * 当前列表的关键字，第1页请求时取自mKeyWord，之后的页沿用
     */
    private String mListKeyWord = "";

    /**
     * Rows of the category column. Index 0 is always the synthetic 全部 row added by initData, and
     * the server categories follow it.
     */
    private List<StoreAllocationShoppingCategoryBean.DataBean.RowsBean> mLiftClassRows = new ArrayList<>();

	/**
	 * Vendor details keyed by vendor GID. getAreaVendor fills it, so each vendor is fetched only
	 * once for the life of this fragment instance.
	 */
	private SparseArray<StoreAllocationGetAreaVendorBean.DataBean> mVendorBeanArray = new SparseArray<>();
	/**
	 * Goods rows shown by the adapter. It is null until the first page-1 response, which adopts
	 * that response's row list; later pages are appended to it.
	 */
	private List<StoreAllocationShoppingGoodsListBean.DataBean.RowsBean> mData;

	/**
	 * 排序字段(GoodsCode、MonthlySales、RtlPrc)
	 */
	private String mSortName = "GoodsCode";

	/**
	 * 大分类编码
	 */
	private String mBigSortCode = "";

	/**
	 * 是否是初始化Total,只第一次能拿，后面只能更改
	 */
	private boolean mInitTotal = false;

	/**
	 * Set once the view is inflated and bound, and cleared in onDestroyView. lazyLoad does nothing
	 * without it.
	 */
	private boolean isPrepared;
	/**
	 * True after lazyLoad has initialised the current view, so becoming visible again does not
	 * reload.
	 */
	private boolean isInitInfo;

    /**
     * 升序(ASC)降序(DESC)
     */
    private String mSortOrder = "DESC";
	/**
	 * Created on the first product-detail response and reused after that.
	 */
	private QuYuZhiPeiBaoHuoFragmentProductDetailDialog mProductDetailDialog;
	private LiftClassAdapter mLiftClassAdapter;

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View inflate = inflater.inflate(R.layout.fragment_qu_yu_zhi_pei_bao_huo, container, false);
		ButterKnife.bind(this, inflate);
		mActivity = (QuYuZhiPeiActivity) getActivity();
		// Marks the views as bound before lazyLoad checks the flag. If the fragment is not visible
		// yet, nothing loads here.
		isPrepared = true;
		lazyLoad();
		return inflate;
	}

	@Override
	protected void lazyLoad() {
		// All three guards must pass: views bound, fragment visible (isVisible comes from the base
		// class), and the current view not yet initialised.
		if (!isPrepared || !isVisible || isInitInfo) {
			return;
		}
		// initView must run before initListener, because initListener registers on mAdapter, which
		// initView creates.
		initView();
		initListener();
		initData();

		isInitInfo = true;
	}

	private void initData() {
		// Synthetic "全部" row kept at index 0. Its empty code sends an empty BigSortCode, which
		// clears the category filter. Its count is filled from the first page-1 total. A recreated
		// view starts over: the rows of the previous view are dropped and "全部" is selected again.
		StoreAllocationShoppingCategoryBean.DataBean.RowsBean mHead = new StoreAllocationShoppingCategoryBean.DataBean.RowsBean();
		mHead.setColor(Color.parseColor("#FF0033"));
		mHead.setName("全部");
		mHead.setCode("");
		mLiftClassRows.clear();
		mLiftClassRows.add(0, mHead);
		mBigSortCode = "";
		mInitTotal = false;

        PageIndex=1;
		// Requests page 1 with a progress dialog while the category request runs in parallel.
		// Either may answer first, because the 全部 row is already at index 0.
		netWorkData(true);
		getShoppingCategory();
	}

	protected void initView() {
		//设置扫描的Icon
		Drawable saoMiaoIcon = getResources().getDrawable(R.drawable.saomiao);
		// The icon is square and sized by the activity. Bounds are required because
		// setCompoundDrawables uses them as given.
		saoMiaoIcon.setBounds(0, 0, mActivity.getDimenSaoMiao(), mActivity.getDimenSaoMiao());
		mEdtSaoMiao.setCompoundDrawables(null, null, saoMiaoIcon, null);

		initRefresh();

		final LinearLayoutManager mManager = new LinearLayoutManager(mActivity);
		mManager.setOrientation(LinearLayoutManager.VERTICAL);
		mRecyclerView.setLayoutManager(mManager);
		mRecyclerView.setAdapter(mAdapter = new QuYuZhiPeiBaoHuoFragmentAdapter(mActivity));
		((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

        //设置分类的ListView
		mLiftClassAdapter = new LiftClassAdapter();
		mListViewClass.setAdapter(mLiftClassAdapter);

	}


	private void initRefresh() {
		BezierLayout bezierLayout = new BezierLayout(mActivity);
		mRefreshLayout.setHeaderView(bezierLayout);
		//上拉加载下拉刷新
		mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
			@Override
			public void onRefresh(TwinklingRefreshLayout refreshLayout) {
				// Pull-down refresh empties the list at once and reloads page 1 without a dialog,
				// keeping the current category and sort.
				if (mData != null) {
					mData.clear();
				}
				mAdapter.notifyDataSetChanged();
				PageIndex=1;
				netWorkData(false);
			}

			@Override
			public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
				// A full last page suggests more rows. With 40 rows loaded, 40 % 20 == 0, so page
				// 3 is requested; with 35 rows, loading stops and a toast says there is no more. A
				// null list also stops.
				if (mData != null && mData.size() % PageSize == 0) {
					netWorkData(false);
				} else {
					mRefreshLayout.finishLoadmore();
					ToastUtil.showToast(mActivity, "没有更多数据了");
				}
			}

		});
	}


	// The keyword may also be a product code from the server, which can be null.
	private static String escapeJson(String s) {
		if (s == null) return null;
		return s.replace("\\", "\\\\").replace("\"", "\\\"");
	}

	private void netWorkData(boolean isShowDialog) {
		SubscriberOnNextListener<StoreAllocationShoppingGoodsListBean> listOnNextListener = new SubscriberOnNextListener<StoreAllocationShoppingGoodsListBean>() {
			@Override
			public void onNext(StoreAllocationShoppingGoodsListBean bean) {
				// The view may be gone by the time the response arrives; it reloads when recreated.
				if (mRefreshLayout == null) {
					return;
				}
				if (bean == null) {
					throw new APIException("", "连接超时，请重试");
				}
				StoreAllocationShoppingGoodsListBean.DataBean data = bean.getData();
                if (data == null) {
                    throw new APIException("", "" + bean.getMessage());
                }
                List<StoreAllocationShoppingGoodsListBean.DataBean.RowsBean> rows = data.getRows();

				// Both indicators are finished on every accepted response, whichever gesture
				// started it.
				mRefreshLayout.finishLoadmore();
				mRefreshLayout.finishRefreshing();

				// PageIndex still holds the page just requested, so a value above 1 means this is
				// a load-more response.
				if (PageIndex > 1) {

					// An empty later page leaves PageIndex, the list and the keyword unchanged.
					if (rows.size() == 0) {
						ToastUtil.showToast(mActivity, "没有更多数据了");
						return;
					}
					mData.addAll(mData.size(), rows);
				} else {
					// A page-1 response replaces the list with the response's own row list object.
					mData = rows;

					// Only the first page-1 response after initData sets the "全部" count. Later
					// responses are filtered by category or keyword, so they never overwrite it.
					if (!mInitTotal) {
						StoreAllocationShoppingCategoryBean.DataBean.RowsBean firstRow = mLiftClassRows.get(0);
						firstRow.setCount(data.getTotal());

                        //初始化Total给总个数的位置
						mLiftClassAdapter.notifyDataSetChanged();
						mInitTotal = true;
					}
				}

                // Incremented for every page-1 response, even an empty one, and for every
                // non-empty later page. After page 1 it is 2, so the next load-more asks for page
                // 2.
                PageIndex++;
                mAdapter.setData(mData);
				// The keyword applies to this one list only. Its later pages send it again; refresh,
				// sort or category requests go without it unless a new search is made.
				mEdtSaoMiao.setText("");
				mKeyWord = "";

				// Stock is queried only for this response's goods; rows from earlier pages keep
				// the stock they already have.
				Integer[] mGoodsIds = new Integer[rows.size()];
				for (int i = 0; i < rows.size(); i++) {
					StoreAllocationShoppingGoodsListBean.DataBean.RowsBean rowsBean = rows.get(i);
					mGoodsIds[i] = rowsBean.getGoodsGID();
				}
				//获取库存
				BatchQueryInvs(false, mGoodsIds);
			}

			@Override
			public void onError(String code, String message) {
				if (mRefreshLayout != null) {
					mRefreshLayout.finishLoadmore();
					mRefreshLayout.finishRefreshing();
				}
                ToastUtil.showToast(mActivity, code + "  " + message);
			}
		};

		if (PageIndex == 1) mListKeyWord = mKeyWord;
		/*
		 * 手动组包
		 */
		String tbBiz = "{" +
				"\"CompanyCode\":" + "\"" + mActivity.getCompanyCode() + "\"," +
				"\"StoreCode\":" + "\"" + mActivity.getStoreCode() + "\"," +
				"\"BigSortCode\":" + "\"" + mBigSortCode + "\"," +
				"\"SortName\":" + "\"" + mSortName + "\"," +
				"\"SortOrder\":" + "\"" + mSortOrder + "\"," +
                "\"Page\":" + "\"" + PageIndex + "\"," +
				"\"PageSize\":" + "\"" + PageSize + "\"," +
				"\"KeyWord\":" + "\"" + escapeJson(mListKeyWord) + "\"" +
				"}";


		// The request body is assembled by string concatenation. Values other than the escaped
		// keyword are inserted as they are, and Page and PageSize are sent as JSON strings.
		ProgressSubscriber shoppingSubscriber = new ProgressSubscriber(listOnNextListener, mActivity, isShowDialog);
		retrofitUtil.getHttpBean(shoppingSubscriber, "HDStoreApp.Service.StoreAllocationShoppingGoodsList", tbBiz, StoreAllocationShoppingGoodsListBean.class);
	}

    /**
     * Fetches stock quantities for the given goods GIDs without a dialog and writes them into the
     * loaded rows. The body is an outer JSON object whose value is the inner object as an escaped
     * string. With store S1 and ids {101, 102}, the inner text is
     * {"ShopCode":"S1","GoodList":[101, 102]}, where the list comes from Arrays.toString.
     */
    private void BatchQueryInvs(boolean isShowDialog, Integer[] mGoodsIds) {
        SubscriberOnNextListener<BatchQueryInvsBean> listOnNextListener = new SubscriberOnNextListener<BatchQueryInvsBean>() {
            @Override
            public void onNext(BatchQueryInvsBean bean) {
                if (bean == null) {
                    throw new APIException("", "连接超时，请重试");
                }
                if (bean.isIsError()) {
                    throw new APIException("", bean.getMessage());
                }
                final List<BatchQueryInvsBean.DataBean.RowsBean> rows = bean.getData().getRows();
                // Matching runs off the UI thread over a copy of every loaded row, so the UI thread
                // may clear or append to the list meanwhile. The first stock row whose
                // Gdgid equals the goods GID as text wins. Rows with no match keep their earlier
                // stock value. The adapter refresh is posted back to the UI thread only after all
                // writes.
                final List<StoreAllocationShoppingGoodsListBean.DataBean.RowsBean> loaded = new ArrayList<>(mData);
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        for (StoreAllocationShoppingGoodsListBean.DataBean.RowsBean data : loaded) {
                            for (BatchQueryInvsBean.DataBean.RowsBean InventoryBeanRow : rows) {
                                if (String.valueOf(data.getGoodsGID()).equals(InventoryBeanRow.getGdgid())) {
                                    data.setCurrentStock(String.valueOf(InventoryBeanRow.getQty()));
                                    break;
                                }
                            }
                        }

                        // 库存写入完成后再刷新列表
                        mActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mAdapter.notifyDataSetChanged();
                            }
                        });
                    }
                }).start();
            }

            // Stock errors are ignored, and the list keeps whatever stock values it already had.
            @Override
            public void onError(String code, String message) {

            }
        };

        /*
         * 手动组包
         */
        String tbBiz = "{" +
                "\"\":" + "\"" +
                "{\\\"ShopCode\\\":\\\"" + mActivity.getStoreCode() + "\\\",\\\"GoodList\\\":" + Arrays.toString(mGoodsIds) + "}" +
                "\"" + "}";


        ProgressSubscriber shoppingSubscriber = new ProgressSubscriber(listOnNextListener, mActivity, false);
        retrofitUtil.getHttpBean(shoppingSubscriber, "HDStoreApp.Service.BatchQueryInvs", tbBiz, BatchQueryInvsBean.class);
    }

    /**
     * Appends the server categories after the 全部 row and refreshes the column. Errors are ignored,
     * which leaves only 全部.
     */
    private void getShoppingCategory() {
		SubscriberOnNextListener<StoreAllocationShoppingCategoryBean> listOnNextListener = new SubscriberOnNextListener<StoreAllocationShoppingCategoryBean>() {
			@Override
			public void onNext(StoreAllocationShoppingCategoryBean bean) {
				if (bean == null) {
					throw new APIException("", "请稍后再试");
				} else if (bean.isIsError()) {
					throw new APIException("", bean.getMessage());
				}
                StoreAllocationShoppingCategoryBean.DataBean data = bean.getData();
				List<StoreAllocationShoppingCategoryBean.DataBean.RowsBean> rows = data.getRows();
                // A null row list adds nothing, but the column is still refreshed.
                if (rows != null) {
                    mLiftClassRows.addAll(rows);
                }
                mLiftClassAdapter.notifyDataSetChanged();
            }

			@Override
			public void onError(String code, String message) {

			}
		};

		/*
		 * 手动组包
		 */
		String tbBiz = "{" +
				"\"CompanyCode\":" + "\"" + mActivity.getCompanyCode() + "\"," +
				"\"StoreCode\":" + "\"" + mActivity.getStoreCode() + "\"" + "}";

		ProgressSubscriber shoppingSubscriber = new ProgressSubscriber(listOnNextListener, mActivity, false);
		retrofitUtil.getHttpBean(shoppingSubscriber, "HDStoreApp.Service.StoreAllocationShoppingCategory", tbBiz, StoreAllocationShoppingCategoryBean.class);
	}


	@SuppressLint("ClickableViewAccessibility")
	protected void initListener() {

		//编辑框添加一个扫描的监听事件
		mEdtSaoMiao.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				boolean isFinish = false;
				// Index 2 of getCompoundDrawables is the right-hand drawable, which is the scan
				// icon set in initView.
				Drawable drawableRight = mEdtSaoMiao.getCompoundDrawables()[2];
				if (drawableRight == null) {
					return isFinish;
				}

				if (event.getAction() != MotionEvent.ACTION_UP) {
					return isFinish;
				}

				if (event.getAction() == MotionEvent.ACTION_UP) {
					// A tap counts when the up event lands within the icon's width of the right
					// padding. With width 600, right padding 20 and a 48-pixel icon, x must exceed
					// 532. Returning true then consumes the event; other touches fall through to
					// normal editing.
					if (event.getX() > mEdtSaoMiao.getWidth() - mEdtSaoMiao.getPaddingRight() - drawableRight.getBounds().width()) {
						// 这里是扫描二维码Activity
						//创建了一个intent意图用于启动CaptureActivity
						Intent intent = new Intent(mActivity, CaptureActivity.class);
						intent.putExtra("from_where", "baohuo");
						// Request code 1 is the code onActivityResult checks for the scan result.
						startActivityForResult(intent, 1);
						isFinish = true;
					}
				}

				return isFinish;
			}
		});

		//搜索的条件 
		mBtnSouSuo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Uses the trimmed text; an empty box reloads the list without a keyword.
				seek(mEdtSaoMiao.getText().toString().trim());
			}
		});

        //添加购物车的监听
        mAdapter.setOnItemClickListener(new QuYuZhiPeiBaoHuoFragmentAdapter.OnItemClickListener() {
			@Override
			public void onClickAddCart(int position) {
                // Position indexes mData directly, which works because the adapter was given that
                // same list through setData.
                StoreAllocationShoppingGoodsListBean.DataBean.RowsBean rowsBean = mData.get(position);
				int mVendorGID = rowsBean.getVendorGID();

				// For a cached vendor, the row gets the vendor's two limits and is posted at once.
				// Otherwise getAreaVendor fetches the vendor, caches it and posts the row.
				StoreAllocationGetAreaVendorBean.DataBean dataBean = mVendorBeanArray.get(mVendorGID);
				if (dataBean == null) {
					getAreaVendor(mVendorGID, rowsBean);
				} else {
					rowsBean.set_DirOrderLmt(dataBean.get_DirOrderLmt());
					rowsBean.set_DirOrderQtyLmt(dataBean.get_DirOrderQtyLmt());
					EventBus.getDefault().post(rowsBean);
				}
			}

			@Override
			public void onClickProductDetail(int position) {
                StoreAllocationShoppingGoodsListBean.DataBean.RowsBean rowsBean = mData.get(position);
                String mProductCode = rowsBean.getGoodsCode();
				getGoodsDetail(mProductCode);
			}
		});

		//分类的监听事件   更改不同分类的颜色
		mListViewClass.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Only the clicked row turns red, and its code becomes mBigSortCode; every other
				// row turns grey.
				for (int i = 0; i < mLiftClassRows.size(); i++) {
					StoreAllocationShoppingCategoryBean.DataBean.RowsBean rowsBean = mLiftClassRows.get(i);
					if (i == position) {
						rowsBean.setColor(Color.parseColor("#FF0033"));
						mBigSortCode = rowsBean.getCode();

					} else {
						rowsBean.setColor(Color.parseColor("#666666"));
					}

				}
				mLiftClassAdapter.notifyDataSetChanged();
				// A category change starts a new list without the keyword.
				mKeyWord = "";

                PageIndex=1;
				netWorkData(true);
			}
		});

		//综合的点击监听
		mTvZongHe.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				initFilter(mTvZongHe);
				// 综合 sends an empty SortName, unlike the GoodsCode used before any sort tab is
				// chosen.
				mSortName = "";
				mSortOrder = "DESC";

                PageIndex=1;
				netWorkData(true);
			}
		});


		//销量
		mTvXiaoLiang.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				initFilter(mTvXiaoLiang);
				mSortName = "MonthlySales";
				mSortOrder = "DESC";

                PageIndex=1;
				netWorkData(true);
			}
		});
        //价格
        mTvJiaGe.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				initFilter(mTvJiaGe);
				mSortName = "RtlPrc";
				// Price is the only ascending sort.
				mSortOrder = "ASC";

                PageIndex=1;
				netWorkData(true);
			}
		});
    }

    /**
     * Resets all three sort tabs and then highlights the chosen one, so exactly one tab is
     * highlighted.
     */
    private void initFilter(TextView selectedView) {
		int unselectedColor = Color.parseColor("#111111");
		int selectedColor = Color.parseColor("#FF1010");
		mTvZongHe.setTextColor(unselectedColor);
		mTvXiaoLiang.setTextColor(unselectedColor);
		mTvJiaGe.setTextColor(unselectedColor);

		selectedView.setTextColor(selectedColor);
	}

	/**
	 * Looks up a vendor's ordering limits for add-to-cart, caches them by GID and posts the row. A
	 * missing data block or an empty ID is rejected with an add-to-cart failure message.
	 */
	private void getAreaVendor(final int mVendorGID, final StoreAllocationShoppingGoodsListBean.DataBean.RowsBean rowsBean) {
		SubscriberOnNextListener<StoreAllocationGetAreaVendorBean> listOnNextListener = new SubscriberOnNextListener<StoreAllocationGetAreaVendorBean>() {
			@Override
            public void onNext(StoreAllocationGetAreaVendorBean bean) {
                if (bean == null) {
                    throw new APIException("", "请稍后再试");
                } else if (bean.isIsError()) {
                    throw new APIException("", bean.getMessage());
                }

                StoreAllocationGetAreaVendorBean.DataBean dataBean = bean.getData();
                if (dataBean == null || dataBean.get_ID() == null || dataBean.get_ID().isEmpty()) {
                    throw new APIException("", "获取供应商信息失败,添加购物车失败!");
				}
				// The vendor is cached only after validation, so a failed lookup is tried again on
				// the next click.
				mVendorBeanArray.put(mVendorGID, dataBean);

				rowsBean.set_DirOrderLmt(dataBean.get_DirOrderLmt());
				rowsBean.set_DirOrderQtyLmt(dataBean.get_DirOrderQtyLmt());
				EventBus.getDefault().post(rowsBean);
            }

			@Override
			public void onError(String code, String message) {
				ToastUtil.showToast(mActivity, "" + message);
			}
		};

		/*
         * 手动组包
         */
		String tbBiz = "{\"CompanyCode\":\"" + mActivity.getCompanyCode() + "\"," +
                "\"VendorGid\":" + mVendorGID + "}";

		// The vendor GID is sent as a JSON number, not a string.
		ProgressSubscriber shoppingSubscriber = new ProgressSubscriber(listOnNextListener, mActivity, true);
		retrofitUtil.getHttpBean(shoppingSubscriber, "HDStoreApp.Service.StoreAllocationGetAreaVendor", tbBiz, StoreAllocationGetAreaVendorBean.class);

	}

	private void getGoodsDetail(final String mProductCode) {
		SubscriberOnNextListener<StoreAllocationShoppingGoodsDetailBean> listOnNextListener = new SubscriberOnNextListener<StoreAllocationShoppingGoodsDetailBean>() {
			@Override
			public void onNext(StoreAllocationShoppingGoodsDetailBean bean) {
				if (bean == null) {
					throw new APIException("", "请稍后再试");
				} else if (bean.isIsError()) {
					throw new APIException("", bean.getMessage());
				}
				// The dialog is created once and reused; show is called before setData.
				if (mProductDetailDialog == null) {
					mProductDetailDialog = new QuYuZhiPeiBaoHuoFragmentProductDetailDialog(mActivity);
				}
				mProductDetailDialog.show();
				mProductDetailDialog.setData(bean.getData());
			}

			@Override
			public void onError(String code, String message) {
				ToastUtil.showToast(mActivity, "" + message);
			}
		};

		/*
		 * 手动组包
		 */
		String tbBiz = "{" +
				"\"CompanyCode\":" + "\"" + mActivity.getCompanyCode() + "\"," +
				"\"StoreCode\":" + "\"" + mActivity.getStoreCode() + "\"," +
				"\"ProductCode\":" + "\"" + mProductCode + "\"" + "}";

		ProgressSubscriber subscriber = new ProgressSubscriber(listOnNextListener, mActivity, false);
		retrofitUtil.getHttpBean(subscriber, "HDStoreApp.Service.StoreAllocationShoppingGoodsDetail", tbBiz, StoreAllocationShoppingGoodsDetailBean.class);

	}


	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

		// Only request code 1, the scan launched from the search box, is handled, and only when an
		// Intent came back.
		if (data != null) {
			if (requestCode == 1) {
				String result = data.getStringExtra("result");
				mEdtSaoMiao.setText(result);
				mEdtSaoMiao.setSelection(result.length());
				seek(result);
			}
		}
	}

	/**
	 * 通过条形码或者商品编码搜索
	 *
	 * @param keyWord 商品编码或者条形码
	 */
	private void seek(String keyWord) {
		// Empties the list at once, before the new results arrive.
		if (mData != null) {
			mData.clear();
		}
		mAdapter.notifyDataSetChanged();

		if ("".equals(keyWord)) {
			mKeyWord = "";

            PageIndex=1;
			netWorkData(true);
			return;
		}

		// Input that SystemUtils.isInteger accepts is treated as a barcode and first resolved to a
		// product code; any other text is sent as the keyword.
		if (SystemUtils.isInteger(keyWord)) {
			GetProductGID(keyWord);
		} else {
			mKeyWord = keyWord;

            PageIndex=1;
			netWorkData(true);
		}
	}

	/**
	 * 通过条形码去拿商品编码
	 *
	 * @param keyWord 条形码
	 */
	private void GetProductGID(String keyWord) {
		// Resolves a barcode to a product code and then searches with it. An error response shows
		// a not-found toast, and the list stays empty as seek left it.
		SubscriberOnNextListener<GetProductGIDBean> listOnNextListener = new SubscriberOnNextListener<GetProductGIDBean>() {

			@Override
			public void onNext(GetProductGIDBean bean) {

				if (bean == null) {
					throw new APIException("", "连接超时，请重试");
				}
				List<GetProductGIDBean.ResultBaohuoBean> results = bean.getResult();
				if (results == null) {
					throw new APIException(bean.getCode(), bean.getMsg());
				}
				if (results.isEmpty()) {
					throw new APIException("", "未查询到此商品");
				}
				// Only the first match is used; its product code becomes mKeyWord for the page-1
				// request.
				mKeyWord = results.get(0).getProductcode();

                PageIndex=1;
                netWorkData(true);
			}

			@Override
			public void onError(String code, String message) {
				ToastUtil.showToast(mActivity, "未查询到此商品");
			}
		};

		/*
		 * 手动组包
		 */
		String tbBiz = "{" +
				"shopcode:" + "\"" + mActivity.getStoreCode() + "\"," +
				"barcode:" + "\"" + keyWord + "\"}";

		ProgressSubscriber getProductGIDSubscriber = new ProgressSubscriber(listOnNextListener, mActivity, true);
		retrofitUtil.getHttpBean(getProductGIDSubscriber, "MPosApp.Service.GetProductGID", tbBiz, GetProductGIDBean.class);

	}

	/**
	 * Adapter for the category column over mLiftClassRows. getItem and getItemId return
	 * placeholders because the click handler reads mLiftClassRows by position.
	 */
	public class LiftClassAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return mLiftClassRows != null ? mLiftClassRows.size() : 0;
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = View.inflate(mActivity, R.layout.item_fragment_qu_yu_zhi_pei_lift_class, null);
            }

            StoreAllocationShoppingCategoryBean.DataBean.RowsBean rowsBean = mLiftClassRows.get(position);
			TextView mTvName = (TextView) convertView.findViewById(R.id.tv_Name);
			// The label is the name plus the count, for example 全部(128) once the first total
			// arrives.
			mTvName.setText(rowsBean.getName() + "(" + rowsBean.getCount() + ")");


			int color = rowsBean.getColor();
			// Any colour other than the two set by the click handler is drawn grey, so server rows
			// with some other colour value appear unselected.
			if (color != Color.parseColor("#FF0033") && color != Color.parseColor("#666666")) {
				color = Color.parseColor("#666666");
			}
			mTvName.setTextColor(color);

			return convertView;
		}

	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Resetting both flags makes the next created view go through lazyLoad's full
		// initialisation again, with initData restarting from page 1.
		isInitInfo = false;
		isPrepared = false;
		ButterKnife.unbind(this);
	}

}
