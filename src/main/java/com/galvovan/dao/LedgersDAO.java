/*
 * Retrofit interface for ledger entries: balance lookups, date-range reports, and posting,
 * updating or deleting entries grouped under a transaction number. Posting and updating send the
 * whole list of entries as the request body and receive a list back, while deletion sends only
 * tranx_no.
 */
package com.galvovan.dao;

import com.galvovan.models.Ledgers;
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

public interface LedgersDAO {
	
	@GET("ledgers/get_ac_current_balance_by_id.php")
	Call<ResponseMessage> getCurrentBalanceByIDandCID(@Query("c_id")String c_id, @Query("id")String id);
	
	/**
	 * Unlike the balance call above, the account id goes under the key ac_id, not id, and edate is
	 * added as a third query parameter.
	 */
	@GET("ledgers/get_ac_current_balance_by_id_and_end_date.php")
	Call<ResponseMessage> getCurrentBalanceByIDandCIDandEndDate(@Query("c_id")String c_id, @Query("ac_id")String id, @Query("edate")String edate);
	
	@GET("ledgers/get_ledger_book_reports_between_dates_and_ac_id.php")
	Call<ArrayList<Ledgers>> getPostedLedgersBetweenTwoDatesAcID(@Query("from")String from, @Query("to")String to, @Query("c_id")String c_id, @Query("ac_id")String ac_id);
	
	
	/**
	 * FormUrlEncoded makes tranx_no a form field in the POST body rather than a query parameter.
	 */
	@FormUrlEncoded
	@POST("ledgers/delete_posted_ledgers.php")
	Call<ResponseMessage> deletePostedLedgers(@Field("tranx_no")String tranx_no);
	
	@GET("ledgers/find_ledgers_by_trans_no.php")
	Call<List<Ledgers>> getLedgersByTransNo(@Query("tranx_no")String transNo);
	
	@POST("ledgers/update_posted_ledgers.php")
	Call<List<Ledgers>> updatePostedLedgers(@Body List<Ledgers> ledger);
	
	@GET("ledgers/get_ledgers_tranx_between_dates.php")
	Call<List<Ledgers>> getPostedLedgersBetweenTwoDates(@Query("from")String from, @Query("to")String to, @Query("c_id")String c_id);
	
	@POST("ledgers/post_ledgers.php")
	Call<List<Ledgers>> postLedgers(@Body List<Ledgers> ledger);

}
