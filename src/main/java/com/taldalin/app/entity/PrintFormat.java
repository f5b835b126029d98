package com.taldalin.app.entity;

import com.gprinter.command.EscCommand;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.StringReader;

/**
 *  自定义格式打印
 */
public class PrintFormat {
    /**
     *打印机的控制实例
     */
    private final EscCommand esc;
    /**
     * 打印控制关键字
     */
    private String barCodeFlag = null;

    /**
     * 默认控制关键字
     * @param esc           ~
     */
    public PrintFormat(EscCommand esc, String flag) {
        this.esc = esc;
        this.barCodeFlag = flag;
    }

    /**
     * 设置他控制关键字
     * @param flag          ~
     */
    public void setBarCodeFlag(String flag) {
        this.barCodeFlag = flag;
    }

    /**
     * 条码打印标记匹配
     *
     * @return true 是  false 不是
     */
    public boolean checkPrintBarCodeFlag(String line) {
        // A null or empty flag turns barcode detection off, so every line prints as text. line must
        // be non-null.
        if(barCodeFlag==null || barCodeFlag.length() < 1)return false;
        return line.startsWith(barCodeFlag);
    }
    /**
     * 获取条码的信息
     * @param line   需要打印的字符串
     * @return      条码的信息
     */
    public String getBarCode(String line){
        // Drops the flag and the line's last character. With flag "BC" and line "BC12345#", the
        // data is "12345". The line must be longer than the flag, or substring throws.
        return line.substring(barCodeFlag.length(),line.length()-1);
    }
    /**
     * 设置指令
     * @param text       需要打印的字符串
     */
    public void setPrint(String text){
        // Each line becomes either a centered CODE128 barcode or left-aligned text, each followed
        // by a line feed.
        BufferedReader br = new BufferedReader(new StringReader(text));
        try{
            while (true){
                String line =br.readLine();
                if(line == null)
                    break;
                if(checkPrintBarCodeFlag(line)){
                    //居中并打印条形码
                    esc.addSelectJustification(EscCommand.JUSTIFICATION.CENTER);//设置居中
                    esc.addCODE128(esc.genCode128(getBarCode(line)));//设置条形码
                    esc.addPrintAndLineFeed();
                }else {
                    esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);//设置向左对齐
                    esc.addText(line);//添加文本
                    esc.addPrintAndLineFeed();
                }
            }
        }catch (IOException e) {
            // Commands added before the exception stay in esc. The remaining lines are skipped.
            e.printStackTrace();
        }
    }
}
