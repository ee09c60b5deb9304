/*
 * Backs the home screen. Each fetch method starts a request through VolunteerRequests and returns
 * a fresh LiveData that its callback fills; any error becomes a result with code 1008 and the
 * exception's message. The model registers with UserSession as a help listener when it is built,
 * unregisters in onCleared, and republishes each pushed HelpEntity through helpData. fetchArticles
 * reshapes a page of articles into three fixed groups. startCountdown runs one interval timer at a
 * time, and its Disposable is shared with disposeTimer and onCleared.
 */
package app.home;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import http.HttpCallback;
import app.net.VolunteerRequests;
import app.ui.dialog.HelpEntityCallback;

import com.syvivex.welfare.common.bean.ArrayEntity;
import com.syvivex.welfare.common.bean.ArticleEntity;
import com.syvivex.welfare.common.bean.GeneralEntity;
import com.syvivex.welfare.common.bean.HelpEntity;
import com.syvivex.welfare.common.bean.HttpResult;
import com.syvivex.welfare.config.AppConfig;
import com.syvivex.welfare.config.UserSession;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.Observer;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.disposables.Disposable;

import io.reactivex.functions.Function;

public class HomeViewModel extends ViewModel implements HelpEntityCallback {

    /**
     * Filled by onHelpEntity and exposed read-only through getHelpData.
     */
    public MutableLiveData<HelpEntity> helpData = new MutableLiveData<>();
    /**
     * Holds the subscription of the running timer; each startCountdown replaces it and
     * disposeTimer clears it.
     */
    public Disposable disposable;

    public HomeViewModel() {
        super();
        // Pairs with removeHelpListener in onCleared, so the model takes help updates only while
        // it is alive.
        UserSession.getInstance().addHelpListener(this);
    }

    @Override
    public void onHelpEntity(HelpEntity entity) {
        // setValue must run on the main thread, so this callback has to arrive there.
        helpData.setValue(entity);
    }

    @Override
    public void onCleared() {
        super.onCleared();
        //取消小助手监听
        UserSession.getInstance().removeHelpListener(this);
        // Stops any countdown so its ticks do not continue after the model is cleared.
        disposeTimer();
    }

    public LiveData<HttpResult<String>> fetchConfig() {
        MutableLiveData<HttpResult<String>> liveData = new MutableLiveData<>();
        VolunteerRequests.verifyIdentity(new HttpCallback<HttpResult<String>>() {
            @Override
            public void onSuccess(HttpResult<String> s) {
                liveData.setValue(s);
            }

            @Override
            public void onError(Throwable t) {
                HttpResult<String> result = new HttpResult<>();
                // Every fetch here reports a transport error as code 1008 with the throwable's
                // message, so observers handle a single result type.
                result.setCode(1008);
                result.setMsg(t.getMessage());
                liveData.setValue(result);
            }

        });
        return liveData;
    }

    public LiveData<HttpResult<List<GeneralEntity<List<GeneralEntity>>>>> fetchArticles() {
        MutableLiveData<HttpResult<List<GeneralEntity<List<GeneralEntity>>>>> liveData = new MutableLiveData<>();
        Map<String, Object> record = new HashMap<>();
        // Asks only for the first page of 10 articles; later pages are never requested.
        record.put("pageNum", 1);
        record.put("pageSize", 10);
        VolunteerRequests.fetchSponsorPlan(record, new HttpCallback<HttpResult<List<GeneralEntity<List<GeneralEntity>>>>>() {
            @Override
            public void onSuccess(HttpResult<List<GeneralEntity<List<GeneralEntity>>>> s) {
                liveData.setValue(s);
            }

            @Override
            public void onError(Throwable t) {
                HttpResult<List<GeneralEntity<List<GeneralEntity>>>> result = new HttpResult<>();
                result.setCode(1008);
                result.setMsg(t.getMessage());
                liveData.setValue(result);
            }

            @Override
            public Observable transform(Observable o) {
                // Maps each raw HttpResult<ArrayEntity<ArticleEntity>> emitted by o into the
                // grouped type that onSuccess is declared to receive.
                return o.map(new Function<HttpResult<ArrayEntity<ArticleEntity>>, HttpResult<List<GeneralEntity<List<GeneralEntity>>>>>() {
                    @Override
                    public HttpResult<List<GeneralEntity<List<GeneralEntity>>>> apply(HttpResult<ArrayEntity<ArticleEntity>> result) throws Exception {
                        HttpResult<List<GeneralEntity<List<GeneralEntity>>>> newResult = new HttpResult<>();
                        // Code, message and success flag are always copied, but data is set only
                        // for code 200, so other codes reach observers with no data set.
                        newResult.setCode(result.getCode());
                        newResult.setMsg(result.getMsg());
                        newResult.setSuccess(result.isSuccess());
                        if (result.getCode() == 200) {//成功
                            // The three groups are always created, even for an empty page, at
                            // fixed indexes that the loop below relies on: 0 for banners (busType
                            // "1"), 1 for news ("2") and 2 for notices ("3").
                            List<GeneralEntity<List<GeneralEntity>>> entityList = new ArrayList<>();
                            GeneralEntity<List<GeneralEntity>> entity = new GeneralEntity<>();
                            entity.setBusType("1");//轮播图
                            entity.setExtra(new ArrayList<>());
                            entityList.add(entity);
                            entity = new GeneralEntity<>();
                            entity.setBusType("2");//新闻
                            entity.setExtra(new ArrayList<>());
                            entityList.add(entity);
                            entity = new GeneralEntity<>();
                            entity.setBusType("3");//通知公告
                            entity.setExtra(new ArrayList<>());
                            entityList.add(entity);

                            ArrayEntity<ArticleEntity> arrayEntity = result.getData();
                            if (arrayEntity != null) {
                                List<ArticleEntity> articles = arrayEntity.getRecords();
                                if (articles != null && !articles.isEmpty()) {
                                    GeneralEntity temp;
                                    for (ArticleEntity article : articles) {
                                        temp = new GeneralEntity<>();
                                        temp.setId(article.getId());
                                        temp.setTitle(article.getTitle());
                                        temp.setDesc(article.getContent());
                                        temp.setImageUrl(article.getImageUrl());
                                        // The skip URL is kept only when AppConfig.isHttpsUrl
                                        // accepts it; otherwise url stays unset.
                                        if (AppConfig.isHttpsUrl(article.getSkipUrl())) {
                                            temp.setUrl(article.getSkipUrl());
                                        }
                                        //图片类型
                                        if ("1".equals(article.getArticleType())) {
                                            // Banner articles get busType "image", so
                                            // BannerAdapter lays them out as image pages rather
                                            // than video pages.
                                            temp.setBusType("image");
                                            entityList.get(0).getExtra().add(temp);
                                            continue;
                                        }
                                        //新闻类型
                                        if ("2".equals(article.getArticleType())) {
                                            temp.setBusType("news");
                                            entityList.get(1).getExtra().add(temp);
                                            continue;
                                        }
                                        //通知公告
                                        if ("3".equals(article.getArticleType())) {
                                            // Notices reuse busType "news" but go to group 2, and
                                            // articles of any other type are dropped; types 1, 3,
                                            // 1 give two banners, no news and one notice.
                                            temp.setBusType("news");
                                            entityList.get(2).getExtra().add(temp);
                                        }
                                    }
                                }
                            }
                            newResult.setData(entityList);
                        }
                        return newResult;
                    }
                });
            }
        });
        return liveData;
    }

    //获取小助手信息
    public LiveData<HelpEntity> getHelpData() {
        return helpData;
    }

    public LiveData<HttpResult<HelpEntity>> fetchHelp() {
        MutableLiveData<HttpResult<HelpEntity>> liveData = new MutableLiveData<>();
        VolunteerRequests.fetchEditionInfo(new HttpCallback<HttpResult<HelpEntity>>() {
            @Override
            public void onSuccess(HttpResult<HelpEntity> s) {
                if (s.getCode() == 200) {//成功
                    // Only a code-200 reply is pushed to UserSession, but the result is posted to
                    // liveData either way.
                    updateHelp(s.getData());
                }
                liveData.setValue(s);
            }

            @Override
            public void onError(Throwable t) {
                HttpResult<HelpEntity> result = new HttpResult<>();
                result.setCode(1008);
                result.setMsg(t.getMessage());
                liveData.setValue(result);
            }
        });
        return liveData;
    }

    public LiveData<HttpResult<String>> fetchNotice() {
        MutableLiveData<HttpResult<String>> liveData = new MutableLiveData<>();
        VolunteerRequests.fetchVolunteerMessage(new HttpCallback<HttpResult<String>>() {
            @Override
            public void onSuccess(HttpResult<String> s) {
                liveData.setValue(s);
            }

            @Override
            public void onError(Throwable t) {
                HttpResult<String> result = new HttpResult<>();
                result.setCode(1008);
                result.setMsg(t.getMessage());
                liveData.setValue(result);
            }
        });
        return liveData;
    }

    //启动定时器
    public LiveData<Long> startCountdown(long interval) {
        MutableLiveData<Long> liveData = new MutableLiveData<>();
        // Cancelling first means at most one timer runs; a LiveData returned by an earlier call
        // stops receiving ticks.
        disposeTimer();
        // Emits 0, 1, 2 and so on, one tick per interval in milliseconds with the first after a
        // full interval, and delivers on the main thread so setValue is valid.
        Observable
                .interval(interval, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Stores the subscription in the shared field so that disposeTimer and
                        // onCleared can cancel it.
                        disposable = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        liveData.setValue(aLong);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
        return liveData;
    }

    //关闭定时器
    public void disposeTimer() {
        if (disposable != null) {
            if (!disposable.isDisposed()) {
                disposable.dispose();
            }
            // Setting the field to null makes later calls do nothing until startCountdown sets a
            // new subscription.
            disposable = null;
        }
    }

    //更新小助手信息
    public final void updateHelp(HelpEntity data) {
        // Declared final, so subclasses cannot change how help data reaches UserSession.
        UserSession.getInstance().updateHelp(data);
    }
}
