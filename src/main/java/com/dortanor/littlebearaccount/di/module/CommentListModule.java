/*
 * Dagger returns CommentListModel wherever CommentListContract.Model is needed, and
 * CommentListModel must itself be injectable by Dagger.
 */
package com.dortanor.littlebearaccount.di.module;

import com.dortanor.littlebearaccount.mvp.contract.CommentListContract;
import com.dortanor.littlebearaccount.mvp.model.CommentListModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class CommentListModule {
    @Binds
    abstract CommentListContract.Model bindCommentListModel(CommentListModel model);
}
