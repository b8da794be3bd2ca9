/*
 * An API response whose data is the list of level-1 categories.
 */
package com.syvalor.shoppingguide.page.index.category.bean;

import com.syvalor.shoppingguide.network.ApiResponse;

import java.util.List;

public class ResponseCategoryProNew extends ApiResponse<List<CategoryLevel1>> {
}
