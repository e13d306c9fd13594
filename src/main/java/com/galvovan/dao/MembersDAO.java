/*
 * Retrofit interface for a company's member accounts, keyed by c_id: creating and updating
 * members, looking one up by code, fetching a member code, and pulling member lists filtered in
 * several ways. Several overloads call the same script and differ only in which query parameters
 * they add, such as token and type.
 */
package com.galvovan.dao;

import com.galvovan.models.MemberCode;
import com.galvovan.models.Members;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface MembersDAO {
	
	@POST("members/create_new_member.php")
	Call<Members> createNewMember(@Body Members member);
	
	@POST("members/update_member.php")
	Call<Members> updateMember(@Body Members member);
	
	@GET("members/search_member_by_code.php")
	Call<Members> getMemberbyCode(@Query("c_id")String c_id, @Query("code")String code);
	
	/**
	 * Same script as the lookup above, but token and type are appended as extra query parameters,
	 * while the two-argument form sends neither.
	 */
	@GET("members/search_member_by_code.php")
	Call<Members> getMemberbyCode(@Query("c_id")String c_id, @Query("code")String code, @Query("token")String token, @Query("type")String type);
	
	
	@GET("members/get_member_code.php/{c_id}")
	Call<MemberCode> getMemberCode(@Query("c_id")String c_id);
	
	@GET("members/get_member_list.php/{c_id}/{user_id}")
	Call<List<Members>> getMemberList(@Query("c_id")String c_id, @Query("user_id")String userId);
	
	/**
	 * Returns ArrayList, whereas the one-argument overload below calls the same script and returns
	 * List.
	 */
	@GET("members/get_member_list_by_c_id.php/{c_id}")
	Call<ArrayList<Members>> getMemberList(@Query("c_id")String c_id, @Query("token")String token, @Query("type")String type);
	
	@GET("members/get_member_list_by_c_id.php/{c_id}")
	Call<List<Members>> getMemberList(@Query("c_id")String c_id);
	
	@GET("members/get_member_customer_supplier.php")
	Call<List<Members>> getAllCustomer(@Query("c_id")String c_id, @Query("token")String token, @Query("type")String type);
	
	@GET("members/get_not_cash_and_bank_ledgers.php")
	Call<List<Members>> getAllAcListExceptCashandBank(@Query("c_id")String c_id, @Query("token")String token, @Query("type")String type);
	
	@GET("members/get_cash_and_bank_ledgers.php")
	Call<ArrayList<Members>> getAllCashandBankAcsList(@Query("c_id")String c_id, @Query("token")String token, @Query("type")String type);
	
}
