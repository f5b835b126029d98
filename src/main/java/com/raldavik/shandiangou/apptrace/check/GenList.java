/*
 * In gray builds, keeps a checklist of click-monitor events. The singleton constructor loads the
 * saved JSON through FileUtil, or starts an empty checklist, and sets a 30-minute window from the
 * build's release time. updateCheckList fills device fields from the first pack, counts each
 * clickMonitor pack per normalized spm and per id, and rewrites the whole file when any such pack
 * was seen. In other builds both steps do nothing and the fields stay null.
 */
package com.raldavik.shandiangou.apptrace.check;

import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.raldavik.shandiangou.apptrace.bean.DataPackImpl;
import com.raldavik.shandiangou.apptrace.bean.info.DevInfo;
import com.raldavik.shandiangou.apptrace.util.BuildConfigUtil;
import com.raldavik.shandiangou.apptrace.util.FileUtil;
import com.raldavik.shandiangou.apptrace.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class GenList {

    /**
     * Same list object as the checklist's items, so adding to it changes what gets written.
     */
    private List<ItemsBean> itemsList;
    private Checklist checklist;
    /**
     * End of the counting window, in the same milliseconds as System.currentTimeMillis; it stays 0
     * when there is no release time, which blocks every update.
     */
    private long endTime;
    private static GenList instance;

    private GenList() {
        // 若不是灰度打包，则不执行操作
        if (BuildConfigUtil.getInstance().isGray()) {

            String json = FileUtil.readFromFile();
            if (!TextUtils.isEmpty(json)) {
                LogUtil.d("GenList | Construct invoked, checklist.json: " + json);
                try {
                    // A parse failure is logged and leaves checklist null, so the empty checklist
                    // below replaces the file's content on the next write.
                    checklist = JSON.parseObject(json, Checklist.class);
                } catch (Exception e) {
                    LogUtil.e("GenList | Construct invoked, checkList.json解析出错：" + e.getStackTrace().toString());
                    e.printStackTrace();
                }
            } else {
                LogUtil.w("GenList | Construct invoked, checkList.json数据为空");
            }
            // 第一次生成json文件
            if (checklist == null) {
                checklist = new Checklist();
                checklist.setItems(new ArrayList<ItemsBean>());
            }

            // 计算本次统计时间
            String releaseTime = BuildConfigUtil.getInstance().getReleaseTime();
            if (!TextUtils.isEmpty(releaseTime)) {
                long time = Long.valueOf(releaseTime);
                // 30 minutes is 1,800,000 ms, so a release time of 1,000,000 gives an endTime of
                // 2,800,000.
                final long windowMillis = (long) (30 * 60 * 1000);
                endTime = time + windowMillis;
                checklist.setsTime(time);
                checklist.seteTime(endTime);
            } else {
                LogUtil.w("GenList | Construct invoked, releaseTime is null");
            }

            // Items from an earlier file are reused, so counts keep adding up across runs.
            itemsList = checklist.getItems();
            if (itemsList == null) {
                itemsList = new ArrayList<>();
                checklist.setItems(itemsList);
            }
        }
    }

    /**
     * Synchronized lazy creation, so the file is read and parsed once per process.
     */
    public synchronized static GenList getInstance() {
        if (instance == null) {
            instance = new GenList();
        }
        return instance;
    }


    public void updateCheckList(List<DataPackImpl> list){
        // 若不是灰度打包，则不执行操作
        if (!BuildConfigUtil.getInstance().isGray())  return;

        // Device fields are filled only while empty and are taken from the first pack; once set,
        // they are not overwritten.
        if (list != null && list.size() != 0) {   // 第一次生成，取出构造函数不需要的字段

            if (TextUtils.isEmpty(checklist.getOs())) {
                String os = list.get(0).getOs();
                checklist.setOs(os);
            }
            if (TextUtils.isEmpty(checklist.getVer())) {
                String ver = list.get(0).getVer();
                checklist.setVer(ver);
            }
            if (TextUtils.isEmpty(checklist.getUdid())) {
                String sDevInfo = list.get(0).getDev();
                DevInfo devInfo = JSON.parseObject(sDevInfo, DevInfo.class);
                String udid = devInfo.getUdid();
                checklist.setUdid(udid);
            }
        }

        boolean changeCheckList = false;     // 标记统计列表是否改变

        // 当前时间在统计时间内才更新数据
        long time = System.currentTimeMillis();
        // Outside the window nothing is counted or written, and with endTime at 0 this applies to
        // every call.
        if (time < endTime) {
            for (int i = 0; i < list.size(); i++) {
                DataPackImpl statisticsInfo = list.get(i);
                if (TextUtils.equals(statisticsInfo.getTagKey(), "clickMonitor")) {    // 点击监控事件

                    // Set before parsing, so even a pack whose tag value is null or fails to parse
                    // triggers the rewrite.
                    changeCheckList = true;  // 需要修改listCheckList

                    // 解析内层tagValueJson
                    String sTagValue = statisticsInfo.getTagValue();
                    try {
                        TagValue tagValue = JSON.parseObject(sTagValue, TagValue.class);
                        if (tagValue == null) {
                            // A null tag value skips only this pack.
                            continue;
                        }

                        // 更新checklist操作
                        // 遍历List检查spm是否存在，inSaveList标志在原列表中是否存在该item
                        boolean inSaveList = false;
                        for (int j = 0; j < itemsList.size(); j++) { // ItemsBean
                            ItemsBean itemsBean = itemsList.get(j);
                            String spm_base = tagValue.getSpm();
                            String spm_json = itemsBean.getSpm();
                            if (spm_base.contains("spm=")) {
                                Uri uri = Uri.parse(spm_base);
                                spm_base = uri.getQueryParameter("spm");
                            }
                            if (spm_json.contains("spm=")) {
                                Uri uri = Uri.parse(spm_json);
                                spm_json = uri.getQueryParameter("spm");
                            }
                            int allNum = itemsBean.getCount();
                            // The loop does not stop at a match, so every item with an equal spm
                            // is updated and counted.
                            if (spm_base.equals(spm_json)) {  //原json中包含该spm，更新id  act_type
                                inSaveList = true;

                                // The stored spm and referrer are replaced by the latest pack's
                                // raw values, whatever form they take.
                                itemsBean.setSpm(tagValue.getSpm());
                                itemsBean.setReferrer(tagValue.getReferrer());

                                // 更新操作
                                if (!TextUtils.isEmpty(tagValue.getActType())) {
                                    itemsBean.setActType(tagValue.getActType());
                                }
                                // An id of 0 is not counted. Otherwise each matching id entry's
                                // num rises by 1, or a new entry starts at 1; for example, ids
                                // [{id 7, num 2}] plus id 7 gives num 3.
                                if (tagValue.getId() != 0) {
                                    boolean hasId = false;
                                    for (int k = 0; k < itemsBean.getIds().size(); k++) {
                                        int num = itemsBean.getIds().get(k).getNum();
                                        if (tagValue.getId() == itemsBean.getIds().get(k).getId()) {
                                            hasId = true;
                                            num = num + 1;
                                            itemsBean.getIds().get(k).setNum(num);
                                        }
                                    }
                                    if (!hasId) {
                                        ItemsBean.Id id = new ItemsBean.Id();
                                        id.setId(tagValue.getId());
                                        id.setNum(1);
                                        itemsBean.getIds().add(id);
                                    }
                                }
                                // count tallies every matching pack, with or without an id.
                                itemsBean.setCount(allNum + 1); //allNum累加
                            }
                        }

                        // 原json中不包含spm，新增加
                        if (!inSaveList) {
                            ItemsBean itemsBean = new ItemsBean();
                            itemsBean.setDesc("");
                            itemsBean.setSpm(tagValue.getSpm());

                            if (!TextUtils.isEmpty(tagValue.getReferrer())) {
                                itemsBean.setReferrer(tagValue.getReferrer());
                            } else {
                                itemsBean.setReferrer("");
                            }

                            // 本地列表创建新操作
                            if (!TextUtils.isEmpty(tagValue.getActType())) {
                                itemsBean.setActType(tagValue.getActType());
                            } else {
                                itemsBean.setActType("");
                            }
                            List<ItemsBean.Id> ids = new ArrayList<>();
                            itemsBean.setIds(ids);

                            if (tagValue.getId() != 0) {
                                ItemsBean.Id id = new ItemsBean.Id();
                                id.setId(tagValue.getId());
                                id.setNum(1);
                                itemsBean.getIds().add(id);
                            }

                            itemsBean.setCount(1);

                            // 根据spm是否带scheme区分类型
                            String scheme = Uri.parse(itemsBean.getSpm()).getScheme();
                            if (!TextUtils.isEmpty(scheme)) {
                                itemsBean.setType(0);
                            } else {
                                itemsBean.setType(1);
                            }

                            itemsList.add(itemsBean);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        LogUtil.e("GenList | UpdateCheckList invoked, 检查列表数据更新出错");
                    }
                }
            }

            // 检查数据统计是否有改变，更新用户点击统计列表
            if (changeCheckList) {
                try {
                    // The file is deleted and the whole checklist is written again as JSON rather
                    // than appended.
                    FileUtil.deleteFile();
                    String result = JSON.toJSONString(checklist);
                    FileUtil.writeFileToSD(result);
                    LogUtil.d("GenList | UpdateCheckList invoked, checkList result: " + result);
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtil.e("GenList | UpdateCheckList invoked, 生成检查列表出错");
                }
            }
        }

    }
}
