/*
 * Retrofit interface for milk rate tables, where each rate belongs to a named price list of a
 * company and is located by fat and SNF percentages. Rates are created as a whole list in one body
 * and read back by list name, by list and snf_per, or as a single rate for one fat and SNF pair.
 * Updates and deletes go through form posts.
 */
package com.galvovan.dao;

import com.galvovan.models.MilkRates;
import com.galvovan.models.PriceList;
import com.galvovan.response.ResponseMessage;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface MilkRatesDAO {
	
	@POST("milk_rates/create_milk_ratesby_list.php")
	Call<ResponseMessage> createNewMilkRates(@Body List<MilkRates> milkRates);
	
	@GET("milk_rates/get_price_list.php/{c_id}")
	Call<List<PriceList>> getPriceList(@Query("c_id")String c_id);
	
	@FormUrlEncoded
	@POST("milk_rates/get_mailk_rates_byprice_list.php")
	Call<List<MilkRates>> getMilkratesByListName(@Field("c_id")String c_id, @Field("list_name")String list_name);
	
	/**
	 * The same script is also called by GET with a QueryMap below, so it is reached through both
	 * form fields and query parameters.
	 */
	@FormUrlEncoded
	@POST("milk_rates/get_milkrates_by_snf_and_pricelist.php")
	Call<List<MilkRates>> getMilkratesByListNameandSNFPer(@Field("c_id")String c_id, @Field("list_name")String list_name, @Field("snf_per")String snf_per);
	
	/**
	 * Each entry of the map becomes its own query parameter, so the caller chooses the keys.
	 */
	@GET("milk_rates/get_milkrates_by_snf_and_pricelist.php")
	Call<List<MilkRates>> getMilkratesByListNameandSNFPer(@QueryMap Map<String, String> options);
	
	@GET("milk_rates/get_milk_rates_by_price_and_snf_and_fat_and_cid.php")
	Call<MilkRates> getMilkrateByFATandSNF(@Query("c_id")String c_id, @Query("fat_per")String fat_per, @Query("snf_per")String snf_per, @Query("list_name")String list_name);
	
	@FormUrlEncoded
	@POST("milk_rates/update_milk_rate_by_id.php")
	Call<ResponseMessage> updateMilkRateByID(@Field("id")String id, @Field("rate")String rate, @Field("s_rate")String s_rate);
	
	@FormUrlEncoded
	@POST("milk_rates/delete_mailk_rates_by_list_name_snf_cid.php")
	Call<ResponseMessage> deleteMilkRateBySNF(@Field("c_id")String c_id, @Field("snf_per") String snf_per, @Field("list_name")String list_name);

}
