/*
 * An empty generic class with a type parameter T and no fields or methods.
 */
package com.dortanor.littlebearaccount.mvp.model.entity.request;

public class BaseRequest<T> {
}
