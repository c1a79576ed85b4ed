/*
 * Empty class with no fields or methods, so anything typed as it carries no data of its own.
 */
package com.dortanor.littlebearaccount.mvp.model.entity.response;

public class BaseResponse {
}
