package com.dortanor.littlebearaccount.mvp.model.entity.response;

/**
 * Element type of MainContract.View.setData; nothing reads it.
 */
public class Student {
}
