/*
 * Binds each home-feed content bean into one shared row layout by showing at most one of its
 * sections (left-image post, right-image item, three-image grid, video, image ad or topic card)
 * and hiding the rest. The pool_status value set from outside picks the path: convert sends "0" to
 * setNews, sends any other non-empty value to setPool, and renders nothing while it is empty. Both
 * paths branch first on adtype: empty means content, "adv" means an advertisement, and any other
 * value hides every section. Taps are routed by the item listener installed in convert, video rows
 * open their detail screen through their own click handler, and topic cards ask the presenter for
 * a participant count they do not yet have.
 */
package com.pridania.ui.main.adapter;

import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.target.ViewTarget;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pridania.R;
import com.pridania.bean.BootBean;
import com.pridania.ui.bbs.activity.ThreadInfoActivity;
import com.pridania.ui.biu.activity.BiuinfoActivity;
import com.pridania.ui.main.activity.VideoInfoActivity;
import com.pridania.ui.main.presenter.IndexPresenter;
import com.pridania.utils.BaseUtil;
import com.pridania.utils.SkipUtil;
import com.pridania.utils.StringUtils;
import com.pridania.utils.WwyUtil;
import com.pridania.widget.LevelView;
import com.mocuz.common.baserx.RxManager;
import com.mocuz.common.commonutils.ImageLoaderUtils;

import fm.jiecao.jcvideoplayer_lib.JCUserAction;
import fm.jiecao.jcvideoplayer_lib.JCUserActionStandard;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every row inflates the same index_page_adapter layout, and the bind methods switch its section
 * containers by visibility. Recycled rows keep the previous item's state, so each branch resets
 * every section and every optional view it touches.
 */
public class IndexchildAdapter extends BaseQuickAdapter<BootBean.ContentBean, BaseViewHolder> {
    private DisplayMetrics dm;
    private RxManager mRxManager;
    private String count;
    /**
     * Receives lodeTopicRequest calls for topic cards whose participant count is still empty,
     * together with the bean's index in getData().
     */
    private IndexPresenter mPresenter;
    /**
     * Holds the topic id parsed from an ad's typedata. One field serves all rows and is
     * overwritten by each topic-card bind in either mode.
     */
    private String tid;
    private String pool_status;//"0" 为资讯，其他为浮包小卖
    /**
     * Starts with no data list; the presenter and RxManager are only stored here.
     */
    public IndexchildAdapter(IndexPresenter mPresenter, RxManager rxManager) {
        super(R.layout.index_page_adapter);
        this.mPresenter = mPresenter;
        this.mRxManager=rxManager;
    }


    /**
     * Called for each row bind. While pool_status is null or empty the row is left as inflated or
     * as last bound, and no click listener is installed from here.
     */
    @Override
    protected void convert(final BaseViewHolder viewHolder, final BootBean.ContentBean contentBean) {
        dm = new DisplayMetrics();
        if (!StringUtils.isEmpty(pool_status)) {
            if (TextUtils.equals(pool_status, "0")) {//清包
                setNews(viewHolder, contentBean);
            } else {//浮包小卖
                setPool(viewHolder, contentBean);
            }



            // The listener belongs to the whole adapter, not to one row, so each bind replaces it
            // with an equal one. It looks up the tapped bean by position in getData() rather than
            // capturing contentBean.
            setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Content rows have an empty adtype and a non-empty type; the type picks the
                    // screen, and the bean's cid is sent as tid. For example type "2" opens
                    // BiuinfoActivity, "3" opens ThreadInfoActivity with juheFlag true, and "1" or
                    // any other value opens it without that flag.
                    if (BaseUtil.isEmpty(getData().get(position).getAdtype()) && !BaseUtil.isEmpty(getData().get(position).getType())) { //帖子列表 type View

                        if (TextUtils.equals(getData().get(position).getType(), "2")) {
                            Intent intent = new Intent(mContext, BiuinfoActivity.class);
                            intent.putExtra("name", "详情");
                            intent.putExtra("tid", getData().get(position).getCid());
                            mContext.startActivity(intent);
                        } else if (TextUtils.equals(getData().get(position).getType(), "3")) {
                            Intent intent = new Intent(mContext, ThreadInfoActivity.class);
                            intent.putExtra("tid", getData().get(position).getCid());
                            intent.putExtra("juheFlag", true);
                            mContext.startActivity(intent);
                        } else {
                            Intent intent = new Intent(mContext, ThreadInfoActivity.class);
                            intent.putExtra("tid", getData().get(position).getCid());
                            mContext.startActivity(intent);
                        }
                    } else if (!BaseUtil.isEmpty(getData().get(position).getAdtype()) && BaseUtil.isEmpty(getData().get(position).getType())) {//广告 AD view

                        // Ad rows have a non-empty adtype and an empty type; only the "adv" kind
                        // reacts to a tap, and any other adtype does nothing.
                        if (TextUtils.equals(getData().get(position).getAdtype(), "adv")) {
                            SkipUtil.adsJump(getData().get(position).getAdvean(), mContext, false);
                        }
                    } else if (TextUtils.equals(pool_status, "0")) {
                        //清包
                        Intent intent = new Intent(mContext, ThreadInfoActivity.class);
                        // Reached when adtype and type are both empty or both set. In news mode
                        // the thread is opened by the bean's tid instead of its cid; in pool mode
                        // such a tap does nothing.
                        intent.putExtra("tid", getData().get(position).getTid());
                        mContext.startActivity(intent);
                    }

                }
            });
        }


    }

    /**
     * Renders a news-mode row. Posts with one or two pictures use the left layout with the first
     * picture; every other count, zero included, goes to the grid, which shows pictures only for
     * exactly three.
     */
    private void setNews(BaseViewHolder viewHolder, BootBean.ContentBean contentBean) {
        if (BaseUtil.isEmpty(contentBean.getAdtype())) {
            if (contentBean.getPics().size() == 1 || contentBean.getPics().size() == 2) {//单图
                viewHolder.getView(R.id.index_image_left).setVisibility(View.VISIBLE);
                viewHolder.getView(R.id.index_image_right).setVisibility(View.GONE);
                viewHolder.getView(R.id.index_image_multi).setVisibility(View.GONE);
                viewHolder.getView(R.id.index_mode_video).setVisibility(View.GONE);
                viewHolder.getView(R.id.index_mode_ad).setVisibility(View.GONE);
                viewHolder.getView(R.id.index_topic_ad).setVisibility(View.GONE);
                LevelView left_level_view = viewHolder.getView(R.id.left_level_view);
                // An empty author name shows 匿名 with the default avatar and no level badge.
                // Otherwise the level view is made visible again, because a recycled row may have
                // hidden it.
                if (BaseUtil.isEmpty(contentBean.getAuthor())) {
                    viewHolder.setText(R.id.left_text_name, "匿名");
                    left_level_view.setVisibility(View.GONE);
                    ImageLoaderUtils.display(mContext, viewHolder.getView(R.id.left_image_user), contentBean.getDefault_avatar());
                } else {
                    viewHolder.setText(R.id.left_text_name, contentBean.getAuthor());
                    left_level_view.setVisibility(View.VISIBLE);
                    left_level_view.setData(contentBean.getUsergroup());
                    ImageLoaderUtils.display(mContext, viewHolder.getView(R.id.left_image_user), contentBean.getAvatar());
                }

                viewHolder.setText(R.id.left_text_title, contentBean.getSubject());
                viewHolder.setText(R.id.left_text_views, "阅读 " + contentBean.getViews());
                ImageLoaderUtils.displayRoundedCorners2(mContext, viewHolder.getView(R.id.left_image_pic), contentBean.getPics().get(0));
                viewHolder.setText(R.id.left_text_time, contentBean.getTime());
            } else {//多图，仅 3 张时显示图片
                viewHolder.getView(R.id.index_image_left).setVisibility(View.GONE);
                viewHolder.getView(R.id.index_image_right).setVisibility(View.GONE);
                viewHolder.getView(R.id.index_image_multi).setVisibility(View.VISIBLE);
                viewHolder.getView(R.id.index_mode_video).setVisibility(View.GONE);
                viewHolder.getView(R.id.index_mode_ad).setVisibility(View.GONE);
                viewHolder.getView(R.id.index_topic_ad).setVisibility(View.GONE);
                LevelView multi_level_view = viewHolder.getView(R.id.multi_level_view);
                if (BaseUtil.isEmpty(contentBean.getAuthor())) {
                    viewHolder.setText(R.id.multi_text_name, "匿名");
                    multi_level_view.setVisibility(View.GONE);
                    // The grid shows the avatar as a circle, while the left layout uses the
                    // loader's plain display.
                    ImageLoaderUtils.displayCircle(mContext, viewHolder.getView(R.id.multi_image_user), contentBean.getDefault_avatar());
                } else {
                    viewHolder.setText(R.id.multi_text_name, contentBean.getAuthor());
                    multi_level_view.setVisibility(View.VISIBLE);
                    multi_level_view.setData(contentBean.getUsergroup());
                    ImageLoaderUtils.displayCircle(mContext, viewHolder.getView(R.id.multi_image_user), contentBean.getAvatar());
                }

                viewHolder.setText(R.id.multi_text_title, contentBean.getSubject());
                viewHolder.setText(R.id.multi_text_views, "阅读 " + contentBean.getViews());
                viewHolder.setText(R.id.multi_text_time, contentBean.getTime());
                // All three grid images are hidden first, so a recycled row that last showed three
                // pictures does not keep them when this bean has another count, such as four.
                viewHolder.getView(R.id.multi_img_0).setVisibility(View.GONE);
                viewHolder.getView(R.id.multi_img_1).setVisibility(View.GONE);
                viewHolder.getView(R.id.multi_img_2).setVisibility(View.GONE);
                if (contentBean.getPics().size() == 3) {
                    viewHolder.getView(R.id.multi_img_0).setVisibility(View.VISIBLE);
                    viewHolder.getView(R.id.multi_img_1).setVisibility(View.VISIBLE);
                    viewHolder.getView(R.id.multi_img_2).setVisibility(View.VISIBLE);
                    ImageLoaderUtils.displayRoundedCorners2(mContext, viewHolder.getView(R.id.multi_img_0), contentBean.getPics().get(0));
                    ImageLoaderUtils.displayRoundedCorners2(mContext, viewHolder.getView(R.id.multi_img_1), contentBean.getPics().get(1));
                    ImageLoaderUtils.displayRoundedCorners2(mContext, viewHolder.getView(R.id.multi_img_2), contentBean.getPics().get(2));
                }

            }
        } else if (TextUtils.equals(contentBean.getAdtype(), "adv")) {
            // The left layout is hidden before the ad branch splits because both ad variants
            // replace it. typename "topicdetail" picks the topic card, and any other value picks
            // the image ad.
            viewHolder.getView(R.id.index_image_left).setVisibility(View.GONE);
            if (!TextUtils.equals(contentBean.getAdvean().getTypename(), "topicdetail")) {
                viewHolder.getView(R.id.index_image_right).setVisibility(View.GONE);
                viewHolder.getView(R.id.index_image_multi).setVisibility(View.GONE);
                viewHolder.getView(R.id.index_mode_video).setVisibility(View.GONE);
                viewHolder.getView(R.id.index_topic_ad).setVisibility(View.GONE);
                viewHolder.getView(R.id.index_mode_ad).setVisibility(View.VISIBLE);
                // Loaded at SIZE_ORIGINAL so the bitmap keeps its source dimensions and the ratio
                // below is taken from them. The target is the row's ad image, so a load into a
                // recycled row cancels the one still running for its previous item.
                Glide.with(mContext).load(contentBean.getAdvean().getImage()).asBitmap().into(new ViewTarget<ImageView, Bitmap>(viewHolder.getView(R.id.ad_image_pic)) {
                    @Override
                    public void getSize(SizeReadyCallback cb) {
                        cb.onSizeReady(SIZE_ORIGINAL, SIZE_ORIGINAL);
                    }

                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        int Image_SWidth = resource.getWidth();
                        int Image_SHeight = resource.getHeight();
                        int Image_MWidth = (int) BaseUtil.AutoPX(960, mContext);
                        // The ad is drawn at the fixed width AutoPX(960), and its height is scaled
                        // from the source ratio, multiplying before dividing to keep integer
                        // precision. If AutoPX gives 720, a 1200x600 bitmap gets 600*720/1200 =
                        // 360 px.
                        int Image_MHeight = Image_SHeight * Image_MWidth / Image_SWidth;
                        // The row's existing layout params are edited in place rather than
                        // replaced.
                        ViewGroup.LayoutParams para = viewHolder.getView(R.id.ad_image_pic).getLayoutParams();
                        para.height = Image_MHeight;
                        para.width = Image_MWidth;
                        ((ImageView) viewHolder.getView(R.id.ad_image_pic)).setImageBitmap(resource);
                    }
                });
                viewHolder.setText(R.id.ad_text_title, contentBean.getAdvean().getTitle());
            } else {
                viewHolder.getView(R.id.index_image_right).setVisibility(View.GONE);
                viewHolder.getView(R.id.index_image_multi).setVisibility(View.GONE);
                viewHolder.getView(R.id.index_mode_video).setVisibility(View.GONE);
                viewHolder.getView(R.id.index_mode_ad).setVisibility(View.GONE);
                viewHolder.getView(R.id.index_topic_ad).setVisibility(View.VISIBLE);
                // The topic card's image loads without a placeholder, and then the topic id is
                // read from the "id" key of the JSON in typedata.
                ImageLoaderUtils.displayNoPlaceholder(mContext, viewHolder.getView(R.id.iv_topic_ad), contentBean.getAdvean().getImage());
                try {
                    // optString gives an empty string when "id" is absent. If typedata is not
                    // valid JSON, the exception is printed and tid keeps the value from the last
                    // topic card bound.
                    tid = new JSONObject(contentBean.getAdvean().getTypedata()).optString("id");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                String data = WwyUtil.setTopicAdData(tid);
                // The presenter is asked only while involcount is empty. It gets the request data
                // built from tid and the bean's index in getData(). Once the bean holds a count,
                // later binds only display it.
                if (contentBean.getAdvean() == null || TextUtils.isEmpty(contentBean.getAdvean().getInvolcount()))
                    mPresenter.lodeTopicRequest(data, getData().indexOf(contentBean));
                viewHolder.setText(R.id.tv_topic_number, contentBean.getAdvean().getInvolcount());
                viewHolder.setText(R.id.tv_topic_title, contentBean.getAdvean().getTitle());
            }
        } else {
            // Any adtype other than empty or "adv" hides every section and leaves an empty row.
            viewHolder.getView(R.id.index_image_left).setVisibility(View.GONE);
            viewHolder.getView(R.id.index_image_right).setVisibility(View.GONE);
            viewHolder.getView(R.id.index_image_multi).setVisibility(View.GONE);
            viewHolder.getView(R.id.index_mode_video).setVisibility(View.GONE);
            viewHolder.getView(R.id.index_mode_ad).setVisibility(View.GONE);
            viewHolder.getView(R.id.index_topic_ad).setVisibility(View.GONE);
        }
    }

    /**
     * Renders a pool-mode row from img, title, showtime and popularity instead of the news fields.
     * Type "4" is checked first, so a video row ignores its image count. Other content uses the
     * right layout for one or two images and the grid for any other count.
     */
    private void setPool(final BaseViewHolder viewHolder, final BootBean.ContentBean contentBean) {
        // The left layout is used only by news rows, so it is hidden here for every pool branch.
        viewHolder.getView(R.id.index_image_left).setVisibility(View.GONE);
        if (BaseUtil.isEmpty(contentBean.getAdtype())) {
            if (TextUtils.equals(contentBean.getType(), "4")) {//视频直播
                viewHolder.getView(R.id.index_image_right).setVisibility(View.GONE);
                viewHolder.getView(R.id.index_image_multi).setVisibility(View.GONE);
                viewHolder.getView(R.id.index_mode_video).setVisibility(View.VISIBLE);
                viewHolder.getView(R.id.index_mode_ad).setVisibility(View.GONE);
                viewHolder.getView(R.id.index_topic_ad).setVisibility(View.GONE);
                viewHolder.setText(R.id.video_text_title, contentBean.getTitle());
                viewHolder.setText(R.id.video_text_count, contentBean.getPopularity());
                viewHolder.setText(R.id.video_text_time, contentBean.getShowtime());
                viewHolder.setText(R.id.video_text_lenth, contentBean.getLengthtime());
                final JCVideoPlayerStandard jcVideoPlayerStandard = viewHolder.getView(R.id.jcVideoPlayerStandard);
                // The player gets a URL and thumbnail only when extra is non-empty,
                // BaseUtil.isEmpty returns false for img, and img has at least one entry.
                if (!BaseUtil.isEmpty(contentBean.getExtra()) && !BaseUtil.isEmpty(contentBean.getImg()) && contentBean.getImg().size() > 0) {
                    jcVideoPlayerStandard.setUp(contentBean.getExtra(), 0);
                    ImageLoaderUtils.displayVideoImage(mContext, jcVideoPlayerStandard.thumbImageView, contentBean.getImg().get(0));
                } else {
                    // A recycled player is emptied, and its thumbnail goes back to the placeholder.
                    jcVideoPlayerStandard.setUp("", 0);
                    ImageLoaderUtils.displayVideoImage(mContext, jcVideoPlayerStandard.thumbImageView, null);
                }
                // A tap on the video area opens VideoInfoActivity with the cid as aid and the
                // player's playback position read at the moment of the tap.
                viewHolder.getView(R.id.layoutVideo).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(mContext, VideoInfoActivity.class);
                        intent.putExtra("aid", contentBean.getCid());
                        intent.putExtra("position", jcVideoPlayerStandard.getCurrentPositionWhenPlaying());
                        mContext.startActivity(intent);
                    }
                });
                // Set through a static method, so the listener is not held by this row's player,
                // and each video-row bind installs a new one.
                JCVideoPlayerStandard.setJcUserAction(new JCUserAction() {
                    @Override
                    public void onEvent(int eventType, String url, int screenState, Object... objects) {
                        // 开始播放类事件时给条目打上视频标记
                        if (eventType == JCUserAction.ON_CLICK_START_ICON || eventType == JCUserAction.ON_CLICK_RESUME || eventType == JCUserActionStandard.ON_CLICK_START_THUMB) {
                            // The tag is the bean's list position plus one: the first bean gives
                            // "video_1", and a bean no longer in getData() gives "video_0".
                            viewHolder.getConvertView().setTag("video_" + (getData().indexOf(contentBean) + 1));

                        }
                    }
                });
            } else if (contentBean.getImg().size() == 1 || contentBean.getImg().size() == 2) {//单图
                viewHolder.getView(R.id.index_image_right).setVisibility(View.VISIBLE);
                viewHolder.getView(R.id.index_image_multi).setVisibility(View.GONE);
                viewHolder.getView(R.id.index_mode_video).setVisibility(View.GONE);
                viewHolder.getView(R.id.index_mode_ad).setVisibility(View.GONE);
                viewHolder.getView(R.id.index_topic_ad).setVisibility(View.GONE);
                ImageLoaderUtils.displayRoundedCorners2(mContext, viewHolder.getView(R.id.right_image_pic), contentBean.getImg().get(0));
                viewHolder.setText(R.id.right_text_title, contentBean.getTitle());
                viewHolder.setText(R.id.right_text_time, contentBean.getShowtime());
                viewHolder.setText(R.id.right_text_views, "阅读 " + contentBean.getPopularity());
                // The picture-count badge shows only for a non-empty total other than "0"; for
                // example total "5" shows "5 图". Otherwise it is hidden so a recycled row loses an
                // old badge.
                if (!BaseUtil.isEmpty(contentBean.getTotal()) && !TextUtils.equals(contentBean.getTotal(), "0")) {
                    viewHolder.getView(R.id.right_text_count).setVisibility(View.VISIBLE);
                    viewHolder.setText(R.id.right_text_count, contentBean.getTotal() + " 图");
                } else {
                    viewHolder.getView(R.id.right_text_count).setVisibility(View.GONE);
                }


            } else {//多图，仅 3 张时显示图片
                viewHolder.getView(R.id.index_image_right).setVisibility(View.GONE);
                viewHolder.getView(R.id.index_image_multi).setVisibility(View.VISIBLE);
                viewHolder.getView(R.id.index_mode_video).setVisibility(View.GONE);
                viewHolder.getView(R.id.index_mode_ad).setVisibility(View.GONE);
                // Unlike the news grid, the pool grid hides the author strip and fills title,
                // popularity and showtime instead.
                viewHolder.getView(R.id.multi_layour_user).setVisibility(View.GONE);
                viewHolder.getView(R.id.index_topic_ad).setVisibility(View.GONE);
                viewHolder.setText(R.id.multi_text_title, contentBean.getTitle());
                viewHolder.setText(R.id.multi_text_views, "阅读 " + contentBean.getPopularity());
                viewHolder.setText(R.id.multi_text_time, contentBean.getShowtime());
                viewHolder.getView(R.id.multi_img_0).setVisibility(View.GONE);
                viewHolder.getView(R.id.multi_img_1).setVisibility(View.GONE);
                viewHolder.getView(R.id.multi_img_2).setVisibility(View.GONE);
                // Grid images appear only for exactly three entries; four images, for example,
                // leave all three slots hidden.
                if (contentBean.getImg().size() == 3) {
                    viewHolder.getView(R.id.multi_img_0).setVisibility(View.VISIBLE);
                    viewHolder.getView(R.id.multi_img_1).setVisibility(View.VISIBLE);
                    viewHolder.getView(R.id.multi_img_2).setVisibility(View.VISIBLE);
                    ImageLoaderUtils.displayRoundedCorners2(mContext, viewHolder.getView(R.id.multi_img_0), contentBean.getImg().get(0));
                    ImageLoaderUtils.displayRoundedCorners2(mContext, viewHolder.getView(R.id.multi_img_1), contentBean.getImg().get(1));
                    ImageLoaderUtils.displayRoundedCorners2(mContext, viewHolder.getView(R.id.multi_img_2), contentBean.getImg().get(2));
                }

            }

        } else if (TextUtils.equals(contentBean.getAdtype(), "adv")) {
            // Ad handling matches setNews: either an image ad sized from its source ratio, or a
            // topic card whose count is requested from the presenter until the bean has one.
            if (!TextUtils.equals(contentBean.getAdvean().getTypename(), "topicdetail")) {
                viewHolder.getView(R.id.index_image_right).setVisibility(View.GONE);
                viewHolder.getView(R.id.index_image_multi).setVisibility(View.GONE);
                viewHolder.getView(R.id.index_mode_video).setVisibility(View.GONE);
                viewHolder.getView(R.id.index_topic_ad).setVisibility(View.GONE);
                viewHolder.getView(R.id.index_mode_ad).setVisibility(View.VISIBLE);
                Glide.with(mContext).load(contentBean.getAdvean().getImage()).asBitmap().into(new ViewTarget<ImageView, Bitmap>(viewHolder.getView(R.id.ad_image_pic)) {
                    @Override
                    public void getSize(SizeReadyCallback cb) {
                        cb.onSizeReady(SIZE_ORIGINAL, SIZE_ORIGINAL);
                    }

                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        int Image_SWidth = resource.getWidth();
                        int Image_SHeight = resource.getHeight();
                        int Image_MWidth = (int) BaseUtil.AutoPX(960, mContext);
                        // Same width-based scaling as the news ad: height = source height × target
                        // width ÷ source width.
                        int Image_MHeight = Image_SHeight * Image_MWidth / Image_SWidth;
                        ViewGroup.LayoutParams para = viewHolder.getView(R.id.ad_image_pic).getLayoutParams();
                        para.height = Image_MHeight;
                        para.width = Image_MWidth;
                        ((ImageView) viewHolder.getView(R.id.ad_image_pic)).setImageBitmap(resource);
                    }
                });
                viewHolder.setText(R.id.ad_text_title, contentBean.getAdvean().getTitle());
            } else {
                viewHolder.getView(R.id.index_image_right).setVisibility(View.GONE);
                viewHolder.getView(R.id.index_image_multi).setVisibility(View.GONE);
                viewHolder.getView(R.id.index_mode_video).setVisibility(View.GONE);
                viewHolder.getView(R.id.index_mode_ad).setVisibility(View.GONE);
                viewHolder.getView(R.id.index_topic_ad).setVisibility(View.VISIBLE);
                ImageLoaderUtils.displayNoPlaceholder(mContext, viewHolder.getView(R.id.iv_topic_ad), contentBean.getAdvean().getImage());
                try {
                    // On invalid typedata JSON, tid keeps the value from the previous topic card,
                    // as in setNews.
                    tid = new JSONObject(contentBean.getAdvean().getTypedata()).optString("id");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                String data = WwyUtil.setTopicAdData(tid);
                // The count is requested only while involcount is empty, using the bean's index in
                // getData().
                if (contentBean.getAdvean() == null || TextUtils.isEmpty(contentBean.getAdvean().getInvolcount()))
                    mPresenter.lodeTopicRequest(data, getData().indexOf(contentBean));
                viewHolder.setText(R.id.tv_topic_number, contentBean.getAdvean().getInvolcount());
                viewHolder.setText(R.id.tv_topic_title, contentBean.getAdvean().getTitle());
            }

        } else {
            // Unknown adtype values hide every section.
            viewHolder.getView(R.id.index_image_right).setVisibility(View.GONE);
            viewHolder.getView(R.id.index_image_multi).setVisibility(View.GONE);
            viewHolder.getView(R.id.index_mode_video).setVisibility(View.GONE);
            viewHolder.getView(R.id.index_mode_ad).setVisibility(View.GONE);
            viewHolder.getView(R.id.index_topic_ad).setVisibility(View.GONE);
        }
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getPool_status() {
        return pool_status;
    }
    /**
     * Set this before rows are bound: "0" selects setNews, any other non-empty value selects
     * setPool, and null or empty makes convert skip binding. Changing it does not rebind rows
     * already on screen.
     */
    public void setPool_status(String pool_status) {
        this.pool_status = pool_status;
    }
}
