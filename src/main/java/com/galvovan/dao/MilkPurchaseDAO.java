/*
 * Retrofit interface for milk purchase entries: saving and updating an entry as the request body,
 * deleting one by entry and transaction number, totalling milk for a date and shift, and listing
 * entries by shift, by date range or by mobile login. Update and delete return a ResponseMessage
 * instead of the stored entry.
 */
package com.galvovan.dao;

import com.galvovan.models.MilkPurchase;
import com.galvovan.response.ResponseMessage;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface MilkPurchaseDAO {
	
	@POST("milk_purchase/save_milk_purchase.php")
	Call<MilkPurchase> createNewMilkPurchase(@Body MilkPurchase milkPurchase);
	
	@POST("milk_purchase/update_milk_purchase.php")
	Call<ResponseMessage> updateNewMilkPurchase(@Body MilkPurchase milkPurchase);
	
	/**
	 * All five values, including token and type, travel as form fields in the POST body.
	 */
	@FormUrlEncoded
	@POST("milk_purchase/delete_milk_purchase.php")
	Call<ResponseMessage> deleteMilkPurchaseByEntry(@Field("entryNo")String entryNo, @Field("c_id")String cId, @Field("tran_no")String tran_no, @Field("token")String token, @Field("type")String type);
	
	@GET("milk_purchase/total_milk_by_shift_and_date.php")
	Call<ResponseMessage> getTotalMilkByDateAndShift(@Query("c_id")String cId,
			@Query("shift")String shift, @Query("eDate")String eDate);
	
	/**
	 * Adds milkType to the date-and-shift total above, so one shift can be totalled per milk type.
	 */
	@GET("milk_purchase/total_milk_by_shift_and_date_and_type.php")
	Call<ResponseMessage> getTotalMilkByDateAndShiftandType(@Query("c_id")String cId,
			@Query("shift")String shift, @Query("eDate")String eDate, @Query("milkType")String milkType);
	
	@GET("milk_purchase/get_milk_purchaseby_shift_and_date.php")
	Call<List<MilkPurchase>> getMilkPurchaseListByDateAndShift(@Query("c_id")String cId, @Query("shift")String shift, @Query("eDate")String eDate);
	
	
	@GET("milk_purchase/get_milk_purchase_list_between_dates.php")
	Call<List<MilkPurchase>> getMilkPurchaseListBetweenDates(@Query("c_id")String cId, @Query("from")String from, @Query("to")String to);
	
	/**
	 * Overload that adds a search query parameter to the same date-range script.
	 */
	@GET("milk_purchase/get_milk_purchase_list_between_dates.php")
	Call<List<MilkPurchase>> getMilkPurchaseListBetweenDates(@Query("c_id")String cId, @Query("from")String from, @Query("to")String to, @Query("search") String search);
	
	@GET("milk_purchase/get_milk_collection_by_login_on_mobile.php")
	Call<ArrayList<MilkPurchase>> getMilkPurchaseListByMobileLoginID(@Query("c_id")String cId, @Query("user_id")String user_id);

}
