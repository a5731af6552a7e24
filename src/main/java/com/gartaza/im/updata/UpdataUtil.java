/*
 * Asks a server whether a newer app version exists and, if one is reported, shows the update_app
 * library's update dialog. updata builds a POST request with fixed version and type parameters,
 * and UpdateAppManager sends it through UpdateAppHttpUtil. The reply JSON goes to parseJson, which
 * reads it into UpdataBean and copies its values into an UpdateAppBean for the library. hasNewApp
 * then opens the dialog. The APK target folder is resolved before the request and captured by the
 * callback.
 */
package com.gartaza.im.updata;

import android.app.Activity;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.vector.update_app.UpdateAppBean;
import com.vector.update_app.UpdateAppManager;
import com.vector.update_app.UpdateCallback;

import java.util.HashMap;

public class UpdataUtil {
    public static void updata(Activity activity){
        final Gson gson = new Gson();
        HashMap<String, String> params = new HashMap<>();
        // The version sent is this literal string, not the installed build's version, so the
        // server's answer is based on "2.1.6".
        params.put("app_version","2.1.6");
        params.put("app_type","1");
        // Resolved up front so the anonymous callback can use it later; it points to an "apk"
        // folder under the internal cache directory returned by FileUtil.
        String targetPath = FileUtil.getInternalCacheDirectory(activity.getApplicationContext(), "apk").getPath();
        new UpdateAppManager.Builder()
                //当前Activity
                .setActivity(activity)
                .setHttpManager(new UpdateAppHttpUtil())
                .setPost(true)
                .setParams(params)
                // The system property "shoujilinquan.baseurl" points the check at another server (the backend stand-in).
                .setUpdateUrl(System.getProperty("shoujilinquan.baseurl", "http://updates.example") + "/index.php?ctrl=interface&action=version_information&datatype=json")
                .build()
                .checkNewApp(new UpdateCallback() {
                    // One bean per callback instance; parseJson fills and returns this same
                    // object, so a null reply returns it with no fields set.
                    UpdateAppBean updateAppBean = new UpdateAppBean();

                    /**
                     * 解析json,自定义协议
                     * @param json 服务器返回的json
                     * @return UpdateAppBean
                     */
                    @Override
                    protected UpdateAppBean parseJson(String json) {
                        Log.e("updataBean",json);
                        if(json != null){
                            // Gson maps keys by name, so the reply must use code, msg,
                            // versin_number, up_information, path and forced_update as spelled in
                            // UpdataBean.
                            UpdataBean updataBean = gson.fromJson(json,new TypeToken<UpdataBean>(){}.getType());
                             // Only code "1" counts as an available update; any other code, e.g.
                             // "0", sets update to "No" and leaves the other fields unset.
                             if(updataBean.getCode().equals("1")){
                                 Log.e("updataBean",gson.toJson(updataBean));
                                 // setConstraint takes the boolean from getForced_update, so any
                                 // flag other than "0" marks the update as forced.
                                 updateAppBean
                                         .setUpdate("Yes")
                                         .setNewVersion(updataBean.getMsg().getVersin_number())
                                         .setApkFileUrl(updataBean.getMsg().getPath())
                                         .setUpdateLog(updataBean.getMsg().getUp_information())
                                         .setConstraint(updataBean.getMsg().getForced_update())
                                         .setTargetPath(targetPath);
                             }else{
                                 updateAppBean.setUpdate("No");
                             }

                        }

                        return updateAppBean;
                    }

                    /**
                     * 有新版本
                     *
                     * @param updateApp        新版本数据
                     * @param updateAppManager app更新管理器
                     */
                    @Override
                    protected void hasNewApp(UpdateAppBean updateApp, UpdateAppManager updateAppManager) {
                        // Shows the library's built-in dialog, which uses the version, log and APK
                        // URL set in parseJson.
                        updateAppManager.showDialogFragment();
                    }

                    /**
                     * 网络请求之前
                     */
                    @Override
                    protected void onBefore() {
                        // Keeps the library's default pre-request behaviour; onAfter below does
                        // nothing after the request.
                        super.onBefore();
                    }

                    /**
                     * 网路请求之后
                     */
                    @Override
                    protected void onAfter() {
                    }
                });
    }
}
