/*
 * Handles the return from Weibo authorisation: it reads the OAuth verifier from the launching
 * intent's data URI, exchanges it for an access token, picks a random share phrase for the current
 * camera mode, appends a download link string and shares it with screen.png from external storage,
 * then opens ShareActivity. If token generation or sharing throws, the activity finishes instead.
 * The request helpers below build parameter sets for the timeline, upload and update endpoints and
 * send them with the singleton's access token.
 */
package com.dalrolio.fishinglife.common.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.widget.TextView;

import com.dalrolio.fishinglife.common.config.AppConfig;
import com.weibo.net.ShareActivity;
import com.weibo.net.Weibo;
import com.weibo.net.WeiboException;
import com.weibo.net.WeiboParameters;

import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.util.Locale;
import java.util.Random;

/**
 * 新浪微博主要功能control
 */
public class WeboClientShareActivity extends Activity {

    /**
     * Each count equals the length of the matching phrase array in shareFeelingModel and is the
     * modulus of the random pick, so it must not exceed that length.
     */
    private static final int WEIBO_SHARE_1 = 4;
    private static final int WEIBO_SHARE_2 = 3;
    private static final int WEIBO_SHARE_3 = 3;

    Weibo mWeibo = Weibo.getInstance();
    TextView mResult;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.timeline);

        // The activity must be launched with a data URI; the verifier is stored on the shared
        // Weibo instance before the token exchange uses it.
        String oauth_verifier = this.getIntent().getData()
                .getQueryParameter("oauth_verifier");
        mWeibo.addOauthverifier(oauth_verifier);

        try {
            // The access token has to exist before share2weibo reads it. On a failure nothing is
            // shared and the activity closes.
            mWeibo.generateAccessToken(WeboClientShareActivity.this, null);
        } catch (WeiboException e1) {
            e1.printStackTrace();
            finish();
            return;
        }

        // SD卡上截图文件的路径
        File file = Environment.getExternalStorageDirectory();
        String sdPath = file.getAbsolutePath();
        // The path is passed on without checking that the file exists.
        String picPath = sdPath + "/" + "screen.png";
        String content = shareFeelingModel();
        try {
            share2weibo(content, picPath);
            // ShareActivity opens only when share2weibo returns without throwing; on success this
            // activity stays open.
            Intent i = new Intent(this, ShareActivity.class);
            startActivity(i);
        } catch (WeiboException e) {
            e.printStackTrace();
            finish();
        }
    }

    /**
     * 根据资源的ID返回字符类型名称
     * 
     * @param ids
     * @returns 返回对应的字符串
     */
    private String getResources(int ids) {
        // This one-argument overload calls the activity's own getResources() and returns the
        // string for the resource ID.
        return WeboClientShareActivity.this.getResources().getString(
                ids);
    }

    /**
     * 随机取一个短语
     */
    private String shareFeelingModel() {
        {
            Locale MyLocale = Locale.getDefault();
            String MyCountry = MyLocale.getCountry();
            String phrases1[] = {getResources(R.string.share11),
                    getResources(R.string.share12)
                    ,getResources(R.string.share13)
                    , getResources(R.string.share14)};

            String phrases2[] = {getResources(R.string.share21),
                    getResources(R.string.share22),getResources(R.string.share23)};
            String phrases3[] = {getResources(R.string.share31),
                    getResources(R.string.share32),getResources(R.string.share33)};
            // Mode 0 is treated as mode 1; modes 1 to 3 use their own phrase set and any other
            // value falls back to the first set.
            int fellModel = AppConfig.getInstance().getSystemInfo().getCameraMode();
            if (fellModel == 0){
                fellModel = 1;
            }
            Random random = new Random();
            int mRandomInt;
            String mRandomString;
            if (1 == fellModel) {

                // The index runs from 0 to WEIBO_SHARE_1 - 1, one for each phrase in the set.
                mRandomInt = Math.abs(random.nextInt()) % WEIBO_SHARE_1;
                // For example, a draw of 10 gives 10 % 4 = 2 and the share13 string.
                mRandomString = phrases1[mRandomInt];
            } else if (2 == fellModel) {
                mRandomInt = Math.abs(random.nextInt()) % WEIBO_SHARE_2;
                mRandomString = phrases2[mRandomInt];
            } else if (3 == fellModel) {
                mRandomInt = Math.abs(random.nextInt()) % WEIBO_SHARE_3;
                mRandomString = phrases3[mRandomInt];
            } else {
                mRandomInt = Math.abs(random.nextInt()) % WEIBO_SHARE_1;
                mRandomString = phrases1[mRandomInt];
            }
            // The download URL string follows the phrase with no separator.
            return mRandomString
                    + getResources(R.string.shareDownlandUrl);
        }
    }

    /* 分享微博 */
    private void share2weibo(String text, String file) throws WeiboException {
        Weibo weibo = Weibo.getInstance();

        // Token and secret come from the access token onCreate generated on the same singleton.
        String token = weibo.getAccessToken().getToken();
        String secret = weibo.getAccessToken().getSecret();

        weibo.share2weibo(WeboClientShareActivity.this, token, secret, text,
                file);
    }

    // 获取朋友的微博时间线
    private String getFriendTimeline(Weibo weibo)
            throws MalformedURLException, IOException, WeiboException {
        String url = Weibo.SERVER + "statuses/friends_timeline.json";
        WeiboParameters bundle = new WeiboParameters();
        // The app key is sent as the source parameter in a GET request that carries the stored
        // access token.
        bundle.add("source", Weibo.APP_KEY);
        return weibo.request(WeboClientShareActivity.this, url, bundle,
                "GET", mWeibo.getAccessToken());
    }

    // 上传微博的方法
    private String upload(Weibo weibo, String source, String file, String word,
            String lon, String lat) throws WeiboException {
        WeiboParameters bundle = new WeiboParameters();
        bundle.add("source", source);
        bundle.add("pic", file);
        bundle.add("status", word);
        // TextUtils.isEmpty is true for null, so a missing or blank coordinate just leaves the
        // field out.
        if (!TextUtils.isEmpty(lon)) {
            bundle.add("lon", lon);
        }
        if (!TextUtils.isEmpty(lat)) {
            bundle.add("lat", lat);
        }
        String url = Weibo.SERVER + "statuses/upload.json";
        String rlt = "";
        try {
            rlt = weibo.request(WeboClientShareActivity.this, url, bundle,
                    "POST", mWeibo.getAccessToken());
        } catch (WeiboException e) {
            // Failures are rethrown wrapped in a new WeiboException; on success the response text
            // is returned.
            throw new WeiboException(e);
        }
        return rlt;
    }

    // 编辑微博更新数据的方法
    private String update(Weibo weibo, String source, String word, String lon,
            String lat) throws WeiboException {
        WeiboParameters bundle = new WeiboParameters();

        bundle.add("source", source);
        bundle.add("status", word);
        if (!TextUtils.isEmpty(lon)) {
            bundle.add("lon", lon);
        }
        if (!TextUtils.isEmpty(lat)) {
            bundle.add("lat", lat);
        }
        // Unlike upload, no pic field is sent and failures propagate unwrapped.
        String url = Weibo.SERVER + "statuses/update.json";
        String rlt = "";
        rlt = weibo.request(WeboClientShareActivity.this, url, bundle,
                "POST", mWeibo.getAccessToken());
        return rlt;
    }
}
