/*
 * Produces a fixed test receipt that ignores its PrintBean: a success line between dotted lines, a
 * QR code generated from a constant URL, two footer lines and a partial cut. The layout is always
 * built on the 58mm writer, so the QR code is 720 pixels square. As with the order receipt, any
 * exception returns an empty list instead of partial bytes.
 */
package com.raldavik.shandiangou.lib.print;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

import com.raldavik.printer.PrintBean;
import com.raldavik.printer.PrintDataMaker;
import com.raldavik.printer.PrinterWriter;
import com.raldavik.printer.PrinterWriter58mm;
import com.raldavik.shandiangou.lib.R;
import com.raldavik.shandiangou.lib.utils.BluetoothPrintFormatUtil;
import com.raldavik.shandiangou.lib.utils.ZXingUtils;

import java.util.ArrayList;
import java.util.List;

public class TestPrintDataMaker implements PrintDataMaker {

    private Context mContext;
    public TestPrintDataMaker(Context context) {
        mContext = context;
    }

    @Override
    public List<byte[]> getPrintData(PrintBean printBean) {
        List<byte[]> printData = new ArrayList<>();
        try {
            // The writer is always 58mm, so barCodeSize below always evaluates to 720.
            PrinterWriter printer = new PrinterWriter58mm();
            printer.printLineFeed();
            printer.setEmphasizedOff();
            printer.setFontSize(0);
            printer.printDottedLine();
            printer.print("打印连接成功");
            printer.printLineFeed();
            printer.printDottedLine();
            printer.printLineFeed();
            printer.printLineFeed();

            // 显示二维码到票据
            printer.setAlignCenter();

            ContextCompat.getDrawable(mContext, R.drawable.qr);
            // 二维码显示图片宽度，58mm宽度为720px，80mm宽度为1000px
            int barCodeSize = printer instanceof PrinterWriter58mm ? 720 : 1000;
            StringBuilder sb = new StringBuilder();
            sb.append("http://weixin.qq.com/r/placeholder");
            // 测试用生成二维码
            Bitmap qrBitmap = ZXingUtils.createQRImage(sb.toString(), barCodeSize, barCodeSize);

            // A null QR bitmap is skipped, and the text footer still prints.
            if (qrBitmap != null) {
                Drawable drawable = new BitmapDrawable(null, qrBitmap);
                printer.printDrawable(drawable);
                printer.printLineFeed();
            }

            printer.setAlignLeft();
            printer.print(BluetoothPrintFormatUtil.printTitle("微信ID：示例商店"));
            printer.printLineFeed();
            printer.print(BluetoothPrintFormatUtil.printTitle("投诉建议，请微信联系我们"));
            printer.printLineFeed(); // 票据结尾部分增加一些换行
            printer.printLineFeed();
            printer.printLineFeed();
            printer.printLineFeed();
            printer.feedPaperCutPartial();

            // All commands written are returned as a single byte array in the list.
            printData.add(printer.getDataAndClose());
        } catch (Exception e) {
            // A failure anywhere discards partial output and returns an empty list.
            printData = new ArrayList<>();
        }
        return printData;
    }
}
