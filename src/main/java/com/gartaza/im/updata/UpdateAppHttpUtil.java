/*
 * Carries out the update library's HttpManager calls with OkHttp. GET parameters go into the query
 * string and POST parameters into a form body, and send enqueues both; download streams the body
 * to path/fileName and reports progress. OkHttp answers on its own threads, so every callback into
 * the library is posted to the main looper through one Handler.
 */
package com.gartaza.im.updata;

import android.os.Handler;
import android.os.Looper;

import com.vector.update_app.HttpManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/** The update check's network access, with OkHttp; answers are handed over on the main thread. */
public class UpdateAppHttpUtil implements HttpManager {
    /**
     * Static, so every instance shares one client and its connection pool.
     */
    private static final OkHttpClient client = new OkHttpClient();
    private final Handler main = new Handler(Looper.getMainLooper());

    @Override
    public void asyncGet(String url, Map<String, String> params, Callback callBack) {
        // HttpUrl.get throws at once on a malformed url, before anything is enqueued; the builder
        // encodes the query values.
        HttpUrl.Builder builder = HttpUrl.get(url).newBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            builder.addQueryParameter(e.getKey(), e.getValue());
        }
        send(new Request.Builder().url(builder.build()).build(), callBack);
    }

    @Override
    public void asyncPost(String url, Map<String, String> params, Callback callBack) {
        FormBody.Builder body = new FormBody.Builder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            body.add(e.getKey(), e.getValue());
        }
        send(new Request.Builder().url(url).post(body.build()).build(), callBack);
    }

    private void send(Request request, final Callback callBack) {
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        // String.valueOf turns a null exception message into the text "null"
                        // instead of passing null to onError.
                        callBack.onError(String.valueOf(e.getMessage()));
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read in full on OkHttp's thread, since string() blocks; any status,
                // success or not, reaches onResponse as text.
                final String text = response.body().string();
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        callBack.onResponse(text);
                    }
                });
            }
        });
    }

    @Override
    public void download(String url, String path, String fileName, final FileCallback callback) {
        // onBefore runs on the caller's thread, before the request is sent.
        callback.onBefore();
        final File file = new File(path, fileName);
        client.newCall(new Request.Builder().url(url).build()).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onError(String.valueOf(e.getMessage()));
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                // An error status or a failed copy is reported as a failure, not as the file.
                try {
                    if (!response.isSuccessful()) {
                        response.close();
                        throw new IOException(response.code() + " " + response.message());
                    }
                    ResponseBody body = response.body();
                    // contentLength is -1 when the size is unknown, and progress then stays 0.
                    final long total = body.contentLength();
                    InputStream in = body.byteStream();
                    FileOutputStream out = new FileOutputStream(file);
                    byte[] buffer = new byte[8192];
                    long done = 0;
                    int n;
                    while ((n = in.read(buffer)) > 0) {
                        out.write(buffer, 0, n);
                        done += n;
                        // Fraction done after each chunk, e.g. 8192 of 20480 bytes gives 0.4;
                        // total is passed along as it is.
                        final float progress = total > 0 ? (float) done / total : 0;
                        // One post per chunk, queued on the main looper in read order.
                        main.post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onProgress(progress, total);
                            }
                        });
                    }
                    out.close();
                    in.close();
                } catch (IOException e) {
                    // A failure reuses onFailure, so the error is posted to the main thread and
                    // the onResponse with the file is skipped.
                    onFailure(call, e);
                    return;
                }
                // Posted after all progress posts, so the main thread sees completion last.
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onResponse(file);
                    }
                });
            }
        });
    }
}
