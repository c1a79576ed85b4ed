/*
 * Model for a comment list. It fetches a comment's details, adds a reply and pages through
 * replies, forwarding each call to a SquareService that it builds from the repository manager. The
 * service's Observable is returned as is, and this class adds no handling of its own.
 */
package com.dortanor.littlebearaccount.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.dortanor.littlebearaccount.mvp.contract.CommentListContract;
import com.dortanor.littlebearaccount.mvp.model.api.service.SquareService;
import com.dortanor.littlebearaccount.mvp.model.entity.response.ObserverResponse;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class CommentListModel extends BaseModel implements CommentListContract.Model {

    SquareService squareService;



    @Inject
    public CommentListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
        squareService = new SquareService(repositoryManager);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // These fields are filled by field injection, so they are null until injection runs and
        // null again after destroy.
        this.mGson = null;
        this.mApplication = null;
    }

    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Override
    public Observable<ObserverResponse> getCommentDetails(int id) {
        return squareService.getCommentDetails(id);
    }

    @Override
    public Observable<ObserverResponse> addHandComment(int textId, String content, int parentId, int commentId) {
        // The arguments go to the service in the same order: textId, content, parentId, commentId.
        // Swapping two of the int ids would still compile but would pass the wrong ids.
        return squareService.addHandComment(textId, content, parentId, commentId);
    }

    @Override
    public Observable<ObserverResponse> getReplyList(int commentId, int page) {
        return squareService.getReplyList(commentId, page);
    }

}
