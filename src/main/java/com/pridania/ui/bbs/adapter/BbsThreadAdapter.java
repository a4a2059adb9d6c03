/*
 * Fills each home-page thread row from a SectionBean using one of three layout blocks: a
 * single-picture row when the post has one or two pictures, a three-picture row otherwise, and an
 * ad row when the bean's adtype is "adv". The order string given to the constructor decides which
 * timestamp the post rows show. Tapping a row opens the thread detail or runs the ad jump. Tapping
 * an avatar opens the poster's profile unless the poster is the signed-in user. Titles pass
 * through toSmile after they are set, so emoji codes show as images.
 */
package com.pridania.ui.bbs.adapter;

import android.content.Intent;
import android.graphics.Bitmap;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.target.ViewTarget;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pridania.R;
import com.pridania.app.AppApplication;
import com.pridania.filter.XhsFilter;
import com.pridania.ui.bbs.activity.ThreadInfoActivity;
import com.pridania.ui.bbs.bean.BbsIndexBean;
import com.pridania.ui.person.activity.OtherInfoActivity;
import com.pridania.utils.BaseUtil;
import com.pridania.utils.SkipUtil;
import com.pridania.widget.LevelView;
import com.mocuz.common.commonutils.ImageLoaderUtils;
import com.sj.emoji.EmojiDisplay;

import sj.keyboard.utils.EmoticonsKeyboardUtils;

//首页 帖子列表
public class BbsThreadAdapter extends BaseQuickAdapter<BbsIndexBean.SectionBean, BaseViewHolder> {


    /**
     * Sort key of the list; when it equals "lastpost" the rows show the last-reply time instead of
     * the post time.
     */
    private String order;

    public BbsThreadAdapter(String order) {
        super(R.layout.bbs_thread_adapter);
        this.order = order;


        // Registered once in the constructor; it looks up the bean by position in getData() at tap
        // time, so it always acts on the current list contents.
        setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // An empty adtype marks an ordinary thread, which opens the detail screen with the
                // thread id and deleteFlag set to true.
                if (BaseUtil.isEmpty(getData().get(position).getAdtype())) {

                    Intent intent = new Intent(mContext, ThreadInfoActivity.class);
                    intent.putExtra("tid", getData().get(position).getTid());
                    intent.putExtra("deleteFlag", true);
                    mContext.startActivity(intent);
                } else if (TextUtils.equals(getData().get(position).getAdtype(), "adv")) {
                    // "adv" rows hand their ad bean to SkipUtil.adsJump; rows with any other
                    // adtype do nothing on tap.
                    SkipUtil.adsJump(getData().get(position).getAdvean(), mContext, false);
                }

            }
        });


    }

    /**
     * Rows are recycled, so every branch resets the visibility of all three layout blocks before
     * filling one of them. Any other adtype than "adv" hides all three.
     */
    @Override
    protected void convert(BaseViewHolder helper, final BbsIndexBean.SectionBean bean) {


        if (BaseUtil.isEmpty(bean.getAdtype())) {

            // One or two pictures use the left-image layout, which shows only the first picture;
            // zero, three or more fall into the multi layout. For example, a post with 4 pictures
            // goes to the multi block, but setModeImageMulti fills images only for exactly 3, so
            // it shows no pictures.
            if (bean.getPics().size() == 1 || bean.getPics().size() == 2) {

                helper.getView(R.id.bbs_image_multi).setVisibility(View.GONE);
                helper.getView(R.id.bbs_image_left).setVisibility(View.VISIBLE);
                helper.getView(R.id.bbs_mode_ad).setVisibility(View.GONE);

                setModeImageLeft(helper, bean);

            } else {

                helper.getView(R.id.bbs_image_multi).setVisibility(View.VISIBLE);
                helper.getView(R.id.bbs_image_left).setVisibility(View.GONE);
                helper.getView(R.id.bbs_mode_ad).setVisibility(View.GONE);

                setModeImageMulti(helper, bean);

            }

        } else if (TextUtils.equals(bean.getAdtype(), "adv")) {

            helper.getView(R.id.bbs_image_multi).setVisibility(View.GONE);
            helper.getView(R.id.bbs_image_left).setVisibility(View.GONE);
            helper.getView(R.id.bbs_mode_ad).setVisibility(View.VISIBLE);

            setModeAd(helper, bean);

        } else {

            helper.getView(R.id.bbs_image_multi).setVisibility(View.GONE);
            helper.getView(R.id.bbs_image_left).setVisibility(View.GONE);
            helper.getView(R.id.bbs_mode_ad).setVisibility(View.GONE);

        }


        // Both avatar listeners are attached on every bind, whatever the layout, and each captures
        // this row's bean, so a recycled view points at its new item.
        helper.getView(R.id.left_image_user).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                //忽略本人
                if (!TextUtils.equals(bean.getUid(), AppApplication.getUserItem().getUid())) {

                    // The uid comparison runs at tap time, against whoever is signed in at that
                    // moment.
                    Intent intent = new Intent(mContext, OtherInfoActivity.class);
                    intent.putExtra("uid", bean.getUid());
                    mContext.startActivity(intent);


                }

            }
        });

        // The multi layout has its own avatar view, so it needs the same listener as the left
        // layout.
        helper.getView(R.id.multi_image_user).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                //忽略本人
                if (!TextUtils.equals(bean.getUid(), AppApplication.getUserItem().getUid())) {

                    Intent intent = new Intent(mContext, OtherInfoActivity.class);
                    intent.putExtra("uid", bean.getUid());
                    mContext.startActivity(intent);

                }

            }
        });


    }


    /**
     * Fills the three-picture layout: title, view count, author block, timestamp and the picture
     * strip.
     */
    private void setModeImageMulti(BaseViewHolder helper, BbsIndexBean.SectionBean bean) {


        LevelView multi_level_view = helper.getView(R.id.multi_level_view);


        helper.setText(R.id.multi_text_title, bean.getSubject());//标题
        // toSmile reads the text that was just set, so it must run after setText; in the other
        // order a recycled row would get the previous item's title.
        toSmile(helper.getView(R.id.multi_text_title));

        helper.setText(R.id.multi_text_views, "阅读 " + bean.getViews());//阅读数

        // With no author name the row is shown as anonymous: the level badge is hidden and the
        // bean's default avatar is used. The else branch turns the badge back on, which a recycled
        // row needs.
        if (BaseUtil.isEmpty(bean.getAuthor())) {

            helper.setText(R.id.multi_text_name, "匿名");//昵称

            multi_level_view.setVisibility(View.GONE);


            ImageLoaderUtils.displayCircle(mContext, helper.getView(R.id.multi_image_user), bean.getDefault_avatar());//头像

        } else {
            helper.setText(R.id.multi_text_name, bean.getAuthor());//昵称
            multi_level_view.setVisibility(View.VISIBLE);
            multi_level_view.setData(bean.getUsergroup());


            ImageLoaderUtils.displayCircle(mContext, helper.getView(R.id.multi_image_user), bean.getAvatar());//头像

        }


        // TextUtils.equals tolerates null, so a null order falls through to the post time.
        if (TextUtils.equals(order, "lastpost")) {
            helper.setText(R.id.multi_text_time, bean.getLastpost());//时间
        } else {
            helper.setText(R.id.multi_text_time, bean.getTime());//时间
        }


        // All three image views are hidden first, so a recycled row never keeps its last item's
        // pictures. They reappear only for exactly three pictures, so a count of 0 or 4 leaves the
        // strip empty.
        helper.getView(R.id.multi_img_0).setVisibility(View.GONE);
        helper.getView(R.id.multi_img_1).setVisibility(View.GONE);
        helper.getView(R.id.multi_img_2).setVisibility(View.GONE);
        if (bean.getPics().size() == 3) {

            helper.getView(R.id.multi_img_0).setVisibility(View.VISIBLE);
            helper.getView(R.id.multi_img_1).setVisibility(View.VISIBLE);
            helper.getView(R.id.multi_img_2).setVisibility(View.VISIBLE);


            ImageLoaderUtils.displayRoundedCorners2(mContext, helper.getView(R.id.multi_img_0), bean.getPics().get(0));//图片1
            ImageLoaderUtils.displayRoundedCorners2(mContext, helper.getView(R.id.multi_img_1), bean.getPics().get(1));//图片2
            ImageLoaderUtils.displayRoundedCorners2(mContext, helper.getView(R.id.multi_img_2), bean.getPics().get(2));//图片3


        }

    }


    /**
     * Fills the one-picture layout; convert sends only beans with one or two pictures here, so
     * getPics().get(0) exists, and a second picture is never shown.
     */
    private void setModeImageLeft(BaseViewHolder helper, BbsIndexBean.SectionBean bean) {


        LevelView left_level_view = helper.getView(R.id.left_level_view);


        helper.setText(R.id.left_text_title, bean.getSubject());//标题
        toSmile(helper.getView(R.id.left_text_title));

        helper.setText(R.id.left_text_views, "阅读 " + bean.getViews());//阅读数


        ImageLoaderUtils.displayRoundedCorners2(mContext, helper.getView(R.id.left_image_pic), bean.getPics().get(0));//封面图片


        // Same anonymous handling as the multi layout, applied to the left layout's own views.
        if (BaseUtil.isEmpty(bean.getAuthor())) {

            helper.setText(R.id.left_text_name, "匿名");//昵称

            left_level_view.setVisibility(View.GONE);

            ImageLoaderUtils.displayCircle(mContext, helper.getView(R.id.left_image_user), bean.getDefault_avatar());//头像

        } else {

            helper.setText(R.id.left_text_name, bean.getAuthor());//昵称
            left_level_view.setVisibility(View.VISIBLE);
            left_level_view.setData(bean.getUsergroup());

            ImageLoaderUtils.displayCircle(mContext, helper.getView(R.id.left_image_user), bean.getAvatar());//头像

        }

        if (TextUtils.equals(order, "lastpost")) {
            helper.setText(R.id.left_text_time, bean.getLastpost());//时间
        } else {
            helper.setText(R.id.left_text_time, bean.getTime());//时间
        }


    }


    /**
     * Loads the ad picture and sizes its view to a fixed width, with the height following the
     * picture's aspect ratio.
     */
    private void setModeAd(final BaseViewHolder helper, BbsIndexBean.SectionBean bean) {

        // The target is the row's ad image, so a load into a recycled row cancels the one still
        // running for its previous item. SIZE_ORIGINAL for both sizes brings the bitmap at its full
        // pixel dimensions.
        Glide.with(mContext).load(bean.getAdvean().getImage()).asBitmap().into(new ViewTarget<ImageView, Bitmap>(helper.getView(R.id.ad_image_pic)) {
            @Override
            public void getSize(SizeReadyCallback cb) {
                cb.onSizeReady(SIZE_ORIGINAL, SIZE_ORIGINAL);
            }

            @Override
            public void onResourceReady(final Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {


                int imageWidth = resource.getWidth();
                int imageHeight = resource.getHeight();


                // The width comes from BaseUtil.AutoPX(960, ...), and the height keeps the
                // bitmap's proportions in integer math, multiplying before dividing so that less
                // is lost to truncation. For example, a 600x300 bitmap with a width of 900 gives
                // 300*900/600 = 450.
                int width = (int) BaseUtil.AutoPX(960, mContext);
                int height = imageHeight * width / imageWidth;

                // The view's current layout params are edited in place before the bitmap is set.
                ViewGroup.LayoutParams para = helper.getView(R.id.ad_image_pic).getLayoutParams();
                para.height = height;
                para.width = width;

                ((ImageView) helper.getView(R.id.ad_image_pic)).setImageBitmap(resource);


            }
        });


        // The title is set at once, while the picture arrives later through the callback above.
        helper.setText(R.id.ad_text_title, bean.getAdvean().getTitle());//标题

    }


    //表情
    private void toSmile(TextView textView) {

        // Turns emoji codes in the view's current text into image spans. EmojiDisplay handles one
        // set, then XhsFilter runs over that result, both sized to the font height so the icons
        // match the line.
        String contentBodyStr = textView.getText().toString();

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(contentBodyStr);
        Spannable spannable = EmojiDisplay.spannableFilter(mContext, spannableStringBuilder, contentBodyStr, EmoticonsKeyboardUtils.getFontHeight(textView));
        spannable = XhsFilter.spannableFilter(textView.getContext(), spannable, contentBodyStr, EmoticonsKeyboardUtils.getFontHeight(textView), null);
        textView.setText(spannable);


    }


}
