/*
 * Turns a block of text into printer commands appended to a shared EscCommand, one line at a time.
 * Lines starting with the barcode prefix become CODE128 barcodes, lines starting with the second
 * prefix become QR codes, and all other lines print as text. Both prefixes are set at construction
 * and can be changed later. Nothing is sent from here; commands are only appended.
 */
package com.taldalin.app.entity;

import com.gprinter.command.EscCommand;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.StringReader;

public class PrintFormat_2 {
    /**
     *打印机的控制实例
     */
    private final EscCommand esc;
    /**
     * 打印控制关键字
     */
    private String barCodeFlag = null;
    private String twoBarCodeFlag = null;
    private String pictureFlag = null;
    /**
     * 默认控制关键字
     * @param esc           ~
     */
    public PrintFormat_2(EscCommand esc, String barCodeFlag, String twoBarCodeFlag) {
        this.esc = esc;
        this.barCodeFlag = barCodeFlag;
        this.twoBarCodeFlag = twoBarCodeFlag;
    }

    /**
     * 设置控制关键字
     * @param flag          ~
     */
    public void setBarCodeFlag(String flag) {
        this.barCodeFlag = flag;
    }
    /**
     * 设置控制关键字
     */
    public void settwoBarCodeFlag(String flag){this.twoBarCodeFlag=flag;}
    /**
     * 获取条码的信息
     * @param line   需要打印的字符串
     * @return      条码的信息
     */
    public String getBarCode(String line){
        // Returns the text between the prefix and the last character, and drops that last
        // character. With prefix "@@" and line "@@ABC;" the result is "ABC". The line must be at
        // least one character longer than the prefix, or substring throws.
        return line.substring(barCodeFlag.length(),line.length()-1);
    }
    /**
     * 获取二维码的信息
     */
    public String gettwoBarCode(String line){return line.substring(twoBarCodeFlag.length(),line.length()-1);}
    /**
     * 条码打印标记匹配
     *
     * @return true 是  false 不是
     */
    public boolean checkPrintBarCodeFlag(String line) {
        // A null or empty prefix switches barcode detection off and returns false; the line passed
        // in must not be null.
        if(barCodeFlag==null || barCodeFlag.length() < 1)return false;
        return line.startsWith(barCodeFlag);
    }
    /**
     * barCode twoBarCode匹配
     * @return  1:barCode   2:twoBarCode   0:其他
     */
    public int checkAllPrintType(String line){
        int printType = 0;
        // The barcode prefix is tested first, so if one prefix begins with the other, a line
        // matching both is reported as 1. For example, with prefixes "#" and "##", the line "##X"
        // is a barcode line and never a QR line.
        if(barCodeFlag!=null && barCodeFlag.length() > 0 && line.startsWith(barCodeFlag))printType=1;
        else if(twoBarCodeFlag!=null && twoBarCodeFlag.length() > 0 && line.startsWith(twoBarCodeFlag))printType=2;
        return printType;
    }
    /**
     * 设置指令
     * @param text       需要打印的字符串
     */
    public void setPrint(String text){
        BufferedReader br = new BufferedReader(new StringReader(text));
        try{
            while (true){
                String line =br.readLine();
                if(line == null)
                    break;
                // setPrint checks only the barcode prefix, so QR-prefixed lines print as plain
                // text, and it keeps whatever justification the EscCommand last had.
                if(checkPrintBarCodeFlag(line)){
                    //打印条形码
                    esc.addCODE128(esc.genCode128(getBarCode(line)));//设置条形码
                    esc.addPrintAndLineFeed();
                }else {
                    esc.addText(line);//添加文本
                    esc.addPrintAndLineFeed();
                }
            }
        }catch (IOException e) {
            e.printStackTrace();
        }
    }
    //区别处理Bar和二维码
    public void setAllInfoPrint(String text) {
        BufferedReader br = new BufferedReader(new StringReader(text));
        try {
            while(true) {
                String line = br.readLine();
                if(line == null) {
                    return;
                }
                if(this.checkAllPrintType(line) == 1) {
                    this.esc.addSelectJustification(EscCommand.JUSTIFICATION.CENTER);
                    this.esc.addCODE128(this.esc.genCode128(this.getBarCode(line)));
                    this.esc.addPrintAndLineFeed();
                } else if(this.checkAllPrintType(line) == 2) {
                    //打印二维码
                    this.esc.addSelectErrorCorrectionLevelForQRCode((byte)49);
                    // The QR branch sets no justification, so it inherits the alignment left by
                    // the previous line: centred after a barcode, left after text.
                    this.esc.addSelectSizeOfModuleForQRCode((byte)3);
                    this.esc.addStoreQRCodeData(this.gettwoBarCode(line));
                    this.esc.addPrintQRCode();

                    this.esc.addPrintAndLineFeed();
                } else {
                    this.esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);
                    this.esc.addText(line);
                    this.esc.addPrintAndLineFeed();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
