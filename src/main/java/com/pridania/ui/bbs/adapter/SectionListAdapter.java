/*
 * Binds section post items into rows of one shared layout that holds six alternative containers,
 * showing at most one per item and hiding the rest. convert picks the container from the item's
 * adtype, then its template and picture count, and hands the row to one of the set* helpers, which
 * fill texts, avatar, level badge and pictures inside that container. Ad items instead get their
 * image loaded at original size, with the image view resized to a fixed width that keeps the
 * picture's aspect ratio. Taps go through the listener installed in the constructor, which uses
 * the same adtype test to open either the thread screen or the ad's jump target.
 */
package com.pridania.ui.bbs.adapter;

import android.content.Intent;
import android.graphics.Bitmap;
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
import com.pridania.ui.bbs.activity.ThreadInfoActivity;
import com.pridania.ui.bbs.bean.SectionListBean;
import com.pridania.utils.BaseUtil;
import com.pridania.utils.SkipUtil;
import com.pridania.widget.LevelView;
import com.mocuz.common.commonutils.ImageLoaderUtils;

import java.util.List;

/**
 * Each item is one SectionBean, and row views are reused across items, so every bind has to reset
 * whatever visibility or text a previous item may have changed.
 */
public class SectionListAdapter extends BaseQuickAdapter<SectionListBean.SectionBean, BaseViewHolder> {

    /**
     * The click listener is installed here, so every instance routes taps the same way; position
     * indexes getData(), which is the list handed to super.
     */
    public SectionListAdapter(List<SectionListBean.SectionBean> bean) {
        super(R.layout.section_list_adapter, bean);
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //点击条目
                if (BaseUtil.isEmpty(getData().get(position).getAdtype())) {
                    // An item with no adtype is an ordinary thread: its tid and a deleteFlag of
                    // true are passed to ThreadInfoActivity.
                    Intent intent = new Intent(mContext, ThreadInfoActivity.class);
                    intent.putExtra("tid", getData().get(position).getTid());
                    intent.putExtra("deleteFlag", true);
                    mContext.startActivity(intent);
                } else {
                    // Only the "adv" adtype reacts to a tap, using the item's advean; any other
                    // non-empty adtype does nothing, just as convert hides every container for it.
                    if (TextUtils.equals(getData().get(position).getAdtype(), "adv")) {
                        //广告协议
                        SkipUtil.adsJump(getData().get(position).getAdvean(), mContext, false);
                    }
                }
            }
        });
    }

    /**
     * With an empty adtype the layout is picked by template: "7" and "8" split on picture count,
     * and "9" always uses the single layout. Every branch sets all six containers, because a
     * recycled row keeps the visibility left by its previous item. A template outside these three,
     * or an adtype other than "adv", hides all six.
     */
    @Override
    protected void convert(final BaseViewHolder helper, SectionListBean.SectionBean bean) {
        //无广告的直接展示
        if (BaseUtil.isEmpty(bean.getAdtype())) {
            // For template "7", three pictures or none select the three-picture container, and
            // setSevenImageMulti hides its picture slots when there are none. Any other count, for
            // example 1, 2 or 5, takes the left-picture container.
            if (TextUtils.equals(bean.getTemplate(), "7")) {
                if ((bean.getPics().size() == 3) || (bean.getPics().size() == 0)) {
                    //展示有三张图的内容
                    helper.getView(R.id.seven_image_multi).setVisibility(View.VISIBLE);
                    helper.getView(R.id.seven_image_left).setVisibility(View.GONE);
                    helper.getView(R.id.eight_image_multi).setVisibility(View.GONE);
                    helper.getView(R.id.eight_image_single).setVisibility(View.GONE);
                    helper.getView(R.id.nine_image_single).setVisibility(View.GONE);
                    helper.getView(R.id.section_mode_ad).setVisibility(View.GONE);
                    setSevenImageMulti(helper, bean);
                } else {
                    //展示其他情况
                    helper.getView(R.id.seven_image_multi).setVisibility(View.GONE);
                    helper.getView(R.id.seven_image_left).setVisibility(View.VISIBLE);
                    helper.getView(R.id.eight_image_multi).setVisibility(View.GONE);
                    helper.getView(R.id.eight_image_single).setVisibility(View.GONE);
                    helper.getView(R.id.nine_image_single).setVisibility(View.GONE);
                    helper.getView(R.id.section_mode_ad).setVisibility(View.GONE);
                    // By this point pics has 1, 2, or 4 or more entries, so the helper always
                    // finds a first picture.
                    setSevenImageLeft(helper, bean);
                }
            } else if (TextUtils.equals(bean.getTemplate(), "8")) {
                //其他情况通过图片数量来判定展现模式
                if ((bean.getPics().size() == 3) || (bean.getPics().size() == 0)) {
                    // Template "8" uses the same picture-count rule as "7", but with its own two
                    // containers, which also show the field1 warning text.
                    helper.getView(R.id.seven_image_multi).setVisibility(View.GONE);
                    helper.getView(R.id.seven_image_left).setVisibility(View.GONE);
                    helper.getView(R.id.eight_image_multi).setVisibility(View.VISIBLE);
                    helper.getView(R.id.eight_image_single).setVisibility(View.GONE);
                    helper.getView(R.id.nine_image_single).setVisibility(View.GONE);
                    helper.getView(R.id.section_mode_ad).setVisibility(View.GONE);
                    setEightImageMulti(helper, bean);
                } else {
                    helper.getView(R.id.seven_image_multi).setVisibility(View.GONE);
                    helper.getView(R.id.seven_image_left).setVisibility(View.GONE);
                    helper.getView(R.id.eight_image_multi).setVisibility(View.GONE);
                    helper.getView(R.id.eight_image_single).setVisibility(View.VISIBLE);
                    helper.getView(R.id.nine_image_single).setVisibility(View.GONE);
                    helper.getView(R.id.section_mode_ad).setVisibility(View.GONE);
                    setEightImageSingle(helper, bean);
                }
            } else if (TextUtils.equals(bean.getTemplate(), "9")) {
                //Template为9的模式
                helper.getView(R.id.seven_image_multi).setVisibility(View.GONE);
                // Template "9" ignores the picture count; setNineImageSingle shows or hides its
                // single picture itself.
                helper.getView(R.id.seven_image_left).setVisibility(View.GONE);
                helper.getView(R.id.eight_image_multi).setVisibility(View.GONE);
                helper.getView(R.id.eight_image_single).setVisibility(View.GONE);
                helper.getView(R.id.nine_image_single).setVisibility(View.VISIBLE);
                helper.getView(R.id.section_mode_ad).setVisibility(View.GONE);
                setNineImageSingle(helper, bean);
            } else {
                // An unknown or empty template shows nothing, and no helper runs, so the row is an
                // entry with every container hidden.
                helper.getView(R.id.seven_image_multi).setVisibility(View.GONE);
                helper.getView(R.id.seven_image_left).setVisibility(View.GONE);
                helper.getView(R.id.eight_image_multi).setVisibility(View.GONE);
                helper.getView(R.id.eight_image_single).setVisibility(View.GONE);
                helper.getView(R.id.nine_image_single).setVisibility(View.GONE);
                helper.getView(R.id.section_mode_ad).setVisibility(View.GONE);
            }
        } else {
            // An "adv" item shows only the ad container, filled from getAdvean() with its image
            // and title.
            if (TextUtils.equals(bean.getAdtype(), "adv")) {
                helper.getView(R.id.seven_image_multi).setVisibility(View.GONE);
                helper.getView(R.id.seven_image_left).setVisibility(View.GONE);
                helper.getView(R.id.eight_image_multi).setVisibility(View.GONE);
                helper.getView(R.id.eight_image_single).setVisibility(View.GONE);
                helper.getView(R.id.nine_image_single).setVisibility(View.GONE);
                helper.getView(R.id.section_mode_ad).setVisibility(View.VISIBLE);
                //如果是广告
                // The target is the row's ad image, so a load into a recycled row cancels the one
                // still running for its previous item.
                Glide.with(mContext).load(bean.getAdvean().getImage()).asBitmap().into(new ViewTarget<ImageView, Bitmap>(helper.<ImageView>getView(R.id.ad_image_pic)) {
                    // Reporting SIZE_ORIGINAL makes Glide hand over the bitmap at its full decoded
                    // size instead of scaling it to the view, so onResourceReady sees the
                    // picture's true width and height.
                    @Override
                    public void getSize(SizeReadyCallback cb) {
                        cb.onSizeReady(SIZE_ORIGINAL, SIZE_ORIGINAL);
                    }

                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        //得到图片的原始的宽高
                        int imageWidth = resource.getWidth();
                        // Example: if AutoPX(960) yields 1080 px and the image is 600x300,
                        // showHeight = 300*1080/600 = 540; multiplying before dividing keeps the
                        // integer truncation to a single step.
                        int imageHeight = resource.getHeight();
                        //设置图片在控制中显示的宽
                        int showWidth = (int) BaseUtil.AutoPX(960, mContext);
                        //计算图片需要显示的高度
                        int showHeight = (imageHeight * showWidth) / imageWidth;
                        //图片一等比缩放的形式显示在相应的空间中，这里通过调节ImageView的尺寸进行特定比例的展现
                        ViewGroup.LayoutParams para = helper.<ImageView>getView(R.id.ad_image_pic).getLayoutParams();
                        //设置显示的宽高
                        para.height = showHeight;
                        // The size is written into the view's existing layout params, so the ad
                        // image takes the fixed width and the height that matches the picture's
                        // ratio.
                        para.width = showWidth;
                        //设置图片的显示内容
                        helper.<ImageView>getView(R.id.ad_image_pic).setImageBitmap(resource);
                    }
                });
                // The title is bound at once, independently of the asynchronous image load.
                helper.setText(R.id.ad_text_title, bean.getAdvean().getTitle());
            } else {
                // Any other non-empty adtype hides all six containers.
                helper.getView(R.id.seven_image_multi).setVisibility(View.GONE);
                helper.getView(R.id.seven_image_left).setVisibility(View.GONE);
                helper.getView(R.id.eight_image_multi).setVisibility(View.GONE);
                helper.getView(R.id.eight_image_single).setVisibility(View.GONE);
                helper.getView(R.id.nine_image_single).setVisibility(View.GONE);
                helper.getView(R.id.section_mode_ad).setVisibility(View.GONE);
            }
        }
    }

    /**
     * Fills the three-picture container with the title, the read count after a fixed prefix, the
     * time, the author line and up to three pictures. An empty author shows a fixed placeholder
     * name, hides the level badge and uses default_avatar; otherwise the author, the usergroup
     * level and the avatar are shown.
     */
    private void setSevenImageMulti(BaseViewHolder helper, SectionListBean.SectionBean bean) {
        LevelView multi_level_view = helper.getView(R.id.multi_level_view);
        // A second load into this same avatar view follows in the author branch below, choosing
        // default_avatar or avatar.
        ImageLoaderUtils.display(mContext, helper.<ImageView>getView(R.id.multi_image_user), bean.getAvatar());
        helper.setText(R.id.multi_text_title, bean.getSubject());
        helper.setText(R.id.multi_text_views, "\u9605\u8bfb " + bean.getViews());
        helper.setText(R.id.multi_text_time, bean.getTime());
        if (BaseUtil.isEmpty(bean.getAuthor())) {
            //作者为空的处理情况
            helper.setText(R.id.multi_text_name, "\u533f\u540d");
            multi_level_view.setVisibility(View.GONE);
            ImageLoaderUtils.display(mContext, helper.<ImageView>getView(R.id.multi_image_user), bean.getDefault_avatar());
        } else {
            helper.setText(R.id.multi_text_name, bean.getAuthor());
            multi_level_view.setVisibility(View.VISIBLE);
            multi_level_view.setData(bean.getUsergroup());
            ImageLoaderUtils.display(mContext, helper.<ImageView>getView(R.id.multi_image_user), bean.getAvatar());
        }
        //初始化图片模块
        helper.getView(R.id.multi_img_0).setVisibility(View.GONE);
        // All three slots are hidden first, so a recycled row shows none when the item has zero
        // pictures; convert sends only 0 or 3 pictures here, and only an exact count of 3 turns
        // the slots back on.
        helper.getView(R.id.multi_img_1).setVisibility(View.GONE);
        helper.getView(R.id.multi_img_2).setVisibility(View.GONE);
        //若图片数量为三张
        if (bean.getPics().size() == 3) {
            // This is reached only with exactly three pictures, so indexes 0 to 2 are in range.
            helper.getView(R.id.multi_img_0).setVisibility(View.VISIBLE);
            helper.getView(R.id.multi_img_1).setVisibility(View.VISIBLE);
            helper.getView(R.id.multi_img_2).setVisibility(View.VISIBLE);
            ImageLoaderUtils.displayRoundedCorners2(mContext, helper.<ImageView>getView(R.id.multi_img_0), bean.getPics().get(0));
            ImageLoaderUtils.displayRoundedCorners2(mContext, helper.<ImageView>getView(R.id.multi_img_1), bean.getPics().get(1));
            ImageLoaderUtils.displayRoundedCorners2(mContext, helper.<ImageView>getView(R.id.multi_img_2), bean.getPics().get(2));
        }
    }

    /**
     * Uses the same author handling as the three-picture layout, but shows one picture beside the
     * text, taken from the first entry of pics.
     */
    private void setSevenImageLeft(BaseViewHolder helper, SectionListBean.SectionBean bean) {
        LevelView left_level_view = helper.getView(R.id.left_level_view);
        helper.setText(R.id.left_text_title, bean.getSubject());
        helper.setText(R.id.left_text_views, "\u9605\u8bfb " + bean.getViews());
        helper.setText(R.id.left_text_time, bean.getTime());
        if (BaseUtil.isEmpty(bean.getAuthor())) {
            helper.setText(R.id.left_text_name, "\u533f\u540d");
            left_level_view.setVisibility(View.GONE);
            ImageLoaderUtils.display(mContext, helper.<ImageView>getView(R.id.left_image_user), bean.getDefault_avatar());
        } else {
            helper.setText(R.id.left_text_name, bean.getAuthor());
            left_level_view.setVisibility(View.VISIBLE);
            left_level_view.setData(bean.getUsergroup());
            ImageLoaderUtils.display(mContext, helper.<ImageView>getView(R.id.left_image_user), bean.getAvatar());
        }
        // Called from convert, pics has 1, 2, or 4 or more entries here, so this check always
        // passes and any pictures after the first are not shown.
        if (bean.getPics().size() > 0) {
            ImageLoaderUtils.displayRoundedCorners2(mContext, helper.<ImageView>getView(R.id.left_image_pic), bean.getPics().get(0));
        }
    }

    /**
     * Works like setSevenImageMulti for template "8", but without a read count, and field1 appears
     * as a warning line in BaseUtil's end color.
     */
    private void setEightImageMulti(BaseViewHolder helper, SectionListBean.SectionBean bean) {
        LevelView section_level_view = helper.getView(R.id.eight_level_view);
//首先设置头像、标题和时间
        ImageLoaderUtils.display(mContext, helper.<ImageView>getView(R.id.eight_multi_image_user), bean.getAvatar());
        helper.setText(R.id.eight_multi_text_title, bean.getSubject());
        helper.setText(R.id.eight_multi_text_time, bean.getTime());
        if (BaseUtil.isEmpty(bean.getAuthor())) {
            //作者为空的处理情况
            helper.setText(R.id.eight_multi_text_name, "\u533f\u540d");
            section_level_view.setVisibility(View.GONE);
            ImageLoaderUtils.display(mContext, helper.<ImageView>getView(R.id.eight_multi_image_user), bean.getDefault_avatar());
        } else {
            helper.setText(R.id.eight_multi_text_name, bean.getAuthor());
            section_level_view.setVisibility(View.VISIBLE);
            section_level_view.setData(bean.getUsergroup());
            ImageLoaderUtils.display(mContext, helper.<ImageView>getView(R.id.eight_multi_image_user), bean.getAvatar());
        }
        // The slots are reset and then shown only for exactly three pictures, as in the template
        // "7" multi layout.
        helper.getView(R.id.eight_multi_img_0).setVisibility(View.GONE);
        helper.getView(R.id.eight_multi_img_1).setVisibility(View.GONE);
        helper.getView(R.id.eight_multi_img_2).setVisibility(View.GONE);
        //若图片数量为三张
        if (bean.getPics().size() == 3) {
            helper.getView(R.id.eight_multi_img_0).setVisibility(View.VISIBLE);
            helper.getView(R.id.eight_multi_img_1).setVisibility(View.VISIBLE);
            helper.getView(R.id.eight_multi_img_2).setVisibility(View.VISIBLE);
            ImageLoaderUtils.displayRoundedCorners2(mContext, helper.<ImageView>getView(R.id.eight_multi_img_0), bean.getPics().get(0));
            ImageLoaderUtils.displayRoundedCorners2(mContext, helper.<ImageView>getView(R.id.eight_multi_img_1), bean.getPics().get(1));
            ImageLoaderUtils.displayRoundedCorners2(mContext, helper.<ImageView>getView(R.id.eight_multi_img_2), bean.getPics().get(2));
        }
        TextView multi_text_warn = helper.getView(R.id.eight_multi_text_warn);
        // The warning view is hidden whenever field1 is empty, so text bound for a previous item
        // cannot stay visible.
        if (BaseUtil.isEmpty(bean.getField1())) {
            multi_text_warn.setVisibility(View.GONE);
        } else {
            multi_text_warn.setVisibility(View.VISIBLE);
            multi_text_warn.setText(bean.getField1());
            multi_text_warn.setTextColor(BaseUtil.getEndColor_int());
        }
    }

    /**
     * For template "8" with a picture count other than 0 or 3, this shows the read count, time and
     * author like the left layout, plus the same field1 warning as the multi layout.
     */
    private void setEightImageSingle(BaseViewHolder helper, SectionListBean.SectionBean bean) {
        LevelView eight_single_level_view = helper.getView(R.id.eight_single_level_view);
        helper.setText(R.id.eight_single_text_title, bean.getSubject());
        helper.setText(R.id.eight_single_text_view, "\u9605\u8bfb " + bean.getViews());
        helper.setText(R.id.eight_single_text_time, bean.getTime());
        if (BaseUtil.isEmpty(bean.getAuthor())) {
            helper.setText(R.id.eight_single_text_name, "\u533f\u540d");
            eight_single_level_view.setVisibility(View.GONE);
            ImageLoaderUtils.display(mContext, helper.<ImageView>getView(R.id.eight_single_image_user), bean.getDefault_avatar());
        } else {
            helper.setText(R.id.eight_single_text_name, bean.getAuthor());
            eight_single_level_view.setVisibility(View.VISIBLE);
            eight_single_level_view.setData(bean.getUsergroup());
            ImageLoaderUtils.display(mContext, helper.<ImageView>getView(R.id.eight_single_image_user), bean.getAvatar());
        }
        if (bean.getPics().size() > 0) {
            ImageLoaderUtils.displayRoundedCorners2(mContext, helper.<ImageView>getView(R.id.eight_single_img), bean.getPics().get(0));
        }
        // This applies the same show-or-hide rule for field1 as the multi layout, with text in the
        // end color.
        TextView eight_single_text_warn = helper.getView(R.id.eight_single_text_warn);
        if (BaseUtil.isEmpty(bean.getField1())) {
            eight_single_text_warn.setVisibility(View.GONE);
        } else {
            eight_single_text_warn.setVisibility(View.VISIBLE);
            eight_single_text_warn.setText(bean.getField1());
            eight_single_text_warn.setTextColor(BaseUtil.getEndColor_int());
        }
    }

    /**
     * Template "9" has no author or avatar; it shows an optional first picture, the title, the
     * time and up to five optional text fields, each hidden when its value is empty.
     */
    private void setNineImageSingle(BaseViewHolder helper, SectionListBean.SectionBean bean) {
        //设置展示图片
        if (bean.getPics().size() > 0) {
            // The picture and single_view are toggled together, so a post without pictures loses
            // both.
            helper.getView(R.id.single_img).setVisibility(View.VISIBLE);
            helper.getView(R.id.single_view).setVisibility(View.VISIBLE);
            ImageLoaderUtils.displayRoundedCorners2(mContext, helper.<ImageView>getView(R.id.single_img), bean.getPics().get(0));
        } else {
            helper.getView(R.id.single_img).setVisibility(View.GONE);
            helper.getView(R.id.single_view).setVisibility(View.GONE);
        }
        //设置标题
        helper.setText(R.id.single_text_title, bean.getSubject());
        //设置时间
        helper.setText(R.id.single_text_time, bean.getTime());
        //设置字段
        //模板型
        if (BaseUtil.isEmpty(bean.getField1())) {
            // field1 is plain info text, field2 is a warning in the end color, and field3 to
            // field5 fill the three custom lines in order.
            helper.getView(R.id.single_text_info).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.single_text_info).setVisibility(View.VISIBLE);
            helper.setText(R.id.single_text_info, bean.getField1());
        }
        //警告型
        TextView single_text_warn = helper.getView(R.id.single_text_warn);
        if (BaseUtil.isEmpty(bean.getField2())) {
            single_text_warn.setVisibility(View.GONE);
        } else {
            single_text_warn.setVisibility(View.VISIBLE);
            single_text_warn.setText(bean.getField2());
            single_text_warn.setTextColor(BaseUtil.getEndColor_int());
        }
        //自定义字段
        if (BaseUtil.isEmpty(bean.getField3())) {
            helper.getView(R.id.single_text_custom1).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.single_text_custom1).setVisibility(View.VISIBLE);
            helper.setText(R.id.single_text_custom1, bean.getField3());
        }
        if (BaseUtil.isEmpty(bean.getField4())) {
            helper.getView(R.id.single_text_custom2).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.single_text_custom2).setVisibility(View.VISIBLE);
            helper.setText(R.id.single_text_custom2, bean.getField4());
        }
        if (BaseUtil.isEmpty(bean.getField5())) {
            helper.getView(R.id.single_text_custom3).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.single_text_custom3).setVisibility(View.VISIBLE);
            helper.setText(R.id.single_text_custom3, bean.getField5());
        }
    }

}
