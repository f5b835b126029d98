/*
 * Builds the printer byte stream for one order receipt. getPrintData first checks that the
 * PrintBean carries an OrderInfo, then picks a 58mm or 80mm PrinterWriter from its type. It
 * writes, in a fixed order, the header, an optional barcode, the daily sequence number, buyer
 * details, the item table, totals, contact lines and a QR image, then cuts the paper. The QR image
 * is the bundled qr drawable scaled by scalingDrawable, or is generated from the constructor's
 * qrUrl when that is non-empty. Any exception while building yields an empty list, so callers get
 * either one complete receipt buffer or nothing.
 */
package com.raldavik.shandiangou.lib.print;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.raldavik.cornerstone.utils.SLog;
import com.raldavik.printer.PrintBean;
import com.raldavik.printer.PrintDataMaker;
import com.raldavik.printer.PrinterWriter;
import com.raldavik.printer.PrinterWriter58mm;
import com.raldavik.printer.PrinterWriter80mm;
import com.raldavik.shandiangou.lib.R;
import com.raldavik.shandiangou.lib.bean.Goods;
import com.raldavik.shandiangou.lib.bean.OrderFund;
import com.raldavik.shandiangou.lib.bean.OrderInfo;
import com.raldavik.shandiangou.lib.utils.BluetoothPrintFormatUtil;
import com.raldavik.shandiangou.lib.utils.Utils;
import com.raldavik.shandiangou.lib.utils.ZXingUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单小票打印格式
 */
public class OrderPrintDataMaker implements PrintDataMaker {
    /**
     * Used only to load the qr drawable resource, and held for the maker's lifetime.
     */
    private Context mContext;
    /**
     * Content for a generated QR code; when null or empty, the bundled qr drawable is printed
     * instead.
     */
    private String qrUrl;

    public OrderPrintDataMaker(Context mContext, String qrUrl) {
        this.mContext = mContext;
        this.qrUrl = qrUrl;
    }

    @Override
    public List<byte[]> getPrintData(PrintBean data) {
        // Stays empty when the bean or its payload is unusable, so an empty list means there is
        // nothing to print.
        List<byte[]> printData = new ArrayList<>();
        try {

            if (data == null) return printData;
            if (data.data == null || !(data.data instanceof OrderInfo)) return printData;

            OrderInfo info = (OrderInfo) data.data;

            // Only type 58 selects the narrow writer; any other value, such as 0 or 76, falls
            // through to the 80mm writer.
            PrinterWriter printer;
            //首先判断是58mm还是80mm
            if (data.type == 58)
                printer = new PrinterWriter58mm();
            else
                printer = new PrinterWriter80mm();


            // * * * * * 头部 * * * * * //
            //小票顶部内容------------------
            //居中
            printer.setAlignCenter();
            //加粗、加大
            printer.setEmphasizedOn();
            // Size 1 is the enlarged header font; each later block sets size 0 again before
            // writing normal text.
            printer.setFontSize(1);
            printer.print("示例便利店");
            printer.printLineFeed();
            printer.printLineFeed();

            printer.setFontSize(0);
            printer.print("投诉与建议，请微信联系我们");
                printer.printLineFeed();
            printer.printLineFeed();
            printer.setFontSize(0);
            printer.setEmphasizedOff();
            printer.print(BluetoothPrintFormatUtil.printTitle(info.getShopName()));
            printer.printLineFeed();
            printer.printLineFeed();
                /*------条形码-------*/

            if (!TextUtils.isEmpty(info.getOutWayId()) && info.getOnlinePayType() == 13) {
                // Reached only when the order has a non-empty outway id and online pay type 13;
                // the barcode encodes that id.
                SLog.d("print", "outwayId : " + info.getOutWayId());
                printer.setAlignCenter();
                // Barcode width 1, height 64 and the HRI position and font are raw byte values
                // passed straight to the writer.
                printer.setBarCodeWidth((byte) 1);
                printer.setBarCodeHeight((byte) 64);
                printer.setPositionHRI((byte) 2);
                printer.setFontHRI((byte) 0);
                printer.printBarCodeV2(info.getOutWayId());

                printer.printLineFeed();
                printer.printLineFeed();
            }

            //大、亮、数字
            printer.setAlignLeft();
            printer.setEmphasizedOn();
            printer.setFontSize(1);
            printer.print("# " + info.getDailySequence());
            printer.printLineFeed();
            //---------
            printer.setFontSize(0);
            printer.setEmphasizedOff();
            printer.printDottedLine();
            printer.printLineFeed();

            // * * * * * 买家信息 * * * * * //
            printer.setAlignLeft();
            printer.setEmphasizedOn();
            printer.setFontSize(1);

            // An empty nickname falls back to the literal 匿名, so this line is never blank.
            printer.print(TextUtils.isEmpty(info.getBuyerNick()) ? "匿名" : info.getBuyerNick());
            printer.printLineFeed();

            printer.print(Utils.getFormatMobile(info.getMobile()));
            printer.printLineFeed();
            printer.printLineFeed();

            printer.print(info.getCommunity() + " " + info.getAddressSnapshot());
            printer.printLineFeed();
            printer.printLineFeed();

            // The note block, with its own dotted separator, is printed only for a non-empty
            // comment, and it drops to normal weight and size first.
            if (!TextUtils.isEmpty(info.getComment())) {
                printer.setEmphasizedOff();
                printer.setFontSize(0);
                printer.printDottedLine();
                printer.printLineFeed();
                printer.print("备注:" + info.getComment());
                printer.printLineFeed();
            }

            // Weight and size are reset unconditionally, because the buyer block leaves them
            // enlarged when no note was printed.
            printer.setEmphasizedOff();
            printer.setFontSize(0);
            printer.printDottedLine();
            printer.printLineFeed();

            //设置产品信息格式   最后一位位“属性”
            List<String> menuList = new ArrayList<String>();
            // Each sub-order becomes one $-separated row of name, property, quantity, price and
            // tag for printSubOrderMSG; for example, an ice item Cola with property L, amount 2
            // and total 350 gives "[冰品]Cola$L$x2$<scaleFloat(3.5)>$哈哈，商品属性".
            for (int i = 0; i < info.getSubOrders().size(); i++) {
                Goods f = info.getSubOrders().get(i);
                String titleString = f.getItemName();
                if (f.isBingPin()) {//冰品标记
                    titleString = "[冰品]" + titleString;
                }
                // Total price is stored in hundredths; dividing by 100f turns 1250 into 12.5
                // before scaleFloat formats it.
                String priceString = Utils.scaleFloat((float) f.getTotalPrice() / 100f);
                // The same fixed text fills the last column of every row.
                String tag = "哈哈，商品属性";

                menuList.add(titleString
                        + "$" + f.getProperty()
                        + "$" + "x" + f.getBuyAmount()
                        + "$" + priceString
                        + "$" + tag);
            }

            printer.setAlignLeft();
            printer.setEmphasizedOff();
            printer.setFontSize(0);
            printer.print(BluetoothPrintFormatUtil.printSubOrderMSG(menuList, true));

            printer.printDottedLine();
            printer.printLineFeed();

            // * * * * * 合计 * * * * * //
            // 城市编码不是330100时合计中打印金额
            int collectTotalPriceX100 = 0;
            // An amount is printed only when the city code is not 330100. It comes from the fund
            // entry whose id is 1, so if several entries have id 1 the last one wins, and if none
            // does, 0 is printed.
            if (info.getCityCode() != 330100) {
                if (info.getReceiptOrderFunds() != null) {
                    for (int i = 0; i < info.getReceiptOrderFunds().size(); i++) {
                        if (info.getReceiptOrderFunds().get(i).getId() == 1) {
                            collectTotalPriceX100 = info.getReceiptOrderFunds().get(i).getPriceX100();
                        } else if (info.getReceiptOrderFunds().get(i).getId() == 2) {
                            info.getReceiptOrderFunds().get(i).getPriceX100();
                        }
                    }
                }

                // The hundredths value is divided by 100f, so 2350 prints as 23.5; the order
                // quantity is prefixed with x.
                printer.print(BluetoothPrintFormatUtil.printHejiMSG("x" + info.getBuyAmount(), "" + collectTotalPriceX100 / 100f));
            } else {

                // * * * * * 以下信息 * * * * * //
                printer.print(BluetoothPrintFormatUtil.printHejiMSG("x" + info.getBuyAmount(), ""));

            }

            // The left and right lists are paired by index, so each label must sit at the same
            // position as its value.
            List<String> left = new ArrayList<String>();
            List<String> right = new ArrayList<String>();
            left.add("下单时间");
            left.add("商家电话");
            left.add("客服电话");

            right.add(Utils.formatDate2String(info.getBuyer2uspayTime()));
            right.add(Utils.getFormatMobile(info.getSellerMobile()));
            right.add("400-000-0000");

            printer.print(BluetoothPrintFormatUtil.printLeftRightMSG(left, right));

            printer.printLineFeed();

            // 显示二维码到票据
            printer.setAlignCenter();

            // 二维码显示图片宽度，58mm宽度为720px，80mm宽度为1000px
            int barCodeSize = printer instanceof PrinterWriter58mm ? 720 : 1000;
            // The drawable is loaded even when a URL is present, because its intrinsic width also
            // caps the size of the generated QR code.
            Drawable mDrawable = ContextCompat.getDrawable(mContext, R.drawable.qr);
            Bitmap qrBitmap = scalingDrawable(mDrawable, barCodeSize);

            if (!TextUtils.isEmpty(qrUrl)) {
                // The generated QR code is never wider than the bundled drawable; for example, a
                // 400px-wide drawable gives a 400x400 code instead of 720x720.
                if (mDrawable.getIntrinsicWidth() < barCodeSize) {
                    barCodeSize = mDrawable.getIntrinsicWidth();
                }
                qrBitmap = ZXingUtils.createQRImage(qrUrl, barCodeSize, barCodeSize);
            }
            // qrBitmap is null when scaling ran out of memory or QR generation returned null; the
            // image is then skipped and the footer still prints.
            if (qrBitmap != null) {
                Drawable drawable = new BitmapDrawable(null, qrBitmap);
                printer.printDrawable(drawable);
                printer.printLineFeed();
            }

            printer.setAlignLeft();
            printer.print(BluetoothPrintFormatUtil.printTitle("微信扫码关注公众号：示例商店"));
            printer.printLineFeed();
            printer.print(BluetoothPrintFormatUtil.printTitle("投诉建议，请通过公众号联系我们"));
            printer.printLineFeed();
            // 票据结尾部分增加一些换行
            printer.printLineFeed();
            printer.printLineFeed();
            printer.printLineFeed();
            printer.printLineFeed();
            // The partial cut is issued last, after the blank feeds.
            printer.feedPaperCutPartial();

            // Everything written so far is collected into one array; the writer is not touched
            // again after this.
            printData.add(printer.getDataAndClose());
        } catch (Exception e) {
            // Any failure discards partial output, so a half-built receipt is never returned.
            printData = new ArrayList<>();
        }
        return printData;
    }

    /**
     * Renders the drawable at its intrinsic size into a bitmap, using ARGB_8888 unless the
     * drawable reports OPAQUE. The bitmap is returned unscaled when newWidth is 0 or less, or when
     * it is already no wider; otherwise it is shrunk uniformly, e.g. width 1440 with newWidth 720
     * scales both axes by 0.5. Returns null for a null or zero-sized drawable, or on
     * OutOfMemoryError.
     */
    @SuppressWarnings("deprecation")
    private Bitmap scalingDrawable(Drawable drawable, int newWidth) {
        Bitmap output = null;
        if (drawable != null && (drawable.getIntrinsicWidth() != 0) && (drawable.getIntrinsicHeight() != 0)) {
            int width = drawable.getIntrinsicWidth();
            int height = drawable.getIntrinsicHeight();
            try {
                output = Bitmap.createBitmap(width, height,
                        drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
                Canvas canvas = new Canvas(output);
                drawable.setBounds(0, 0, width, height);
                drawable.draw(canvas);
                if (newWidth <= 0 || width <= newWidth) return output;
                float scale = (float) newWidth / (float) width;
                Matrix matrix = new Matrix();
                matrix.postScale(scale, scale);
                Bitmap scaledBitmap = Bitmap.createBitmap(output, 0, 0, width, height, matrix, true);
                // The full-size bitmap is recycled once the scaled copy exists, freeing its memory
                // before the copy is returned.
                output.recycle();
                return scaledBitmap;
            } catch (OutOfMemoryError err) {
                return null;
            }
        }
        return output;
    }

}
