/*
 * Hilt module in the singleton component that wires the data layer. It provides four Retrofit
 * service interfaces using Gson, the Room database and its DAO, the connectivity helper, the
 * file-version store, the random-quote source and the repository. The repository depends, directly
 * or through RandomQuote, on every other binding here, so injecting it builds the whole graph.
 */
package com.ralrarex.quotesAltDesign.di

import android.content.Context
import androidx.room.Room
import com.ralrarex.quotesAltDesign.data.local.QwotableDao
import com.ralrarex.quotesAltDesign.data.local.QwotableDatabase
import com.ralrarex.quotesAltDesign.data.repository.QwotableRepository
import com.ralrarex.quotesAltDesign.data.repository.QwotableRepositoryImpl
import com.ralrarex.quotesAltDesign.domain.util.AppBaseUrls
import com.ralrarex.quotesAltDesign.domain.util.ConnectionHelper
import com.ralrarex.quotesAltDesign.domain.util.ConnectionHelperImpl
import com.ralrarex.quotesAltDesign.domain.util.QwotableFileUpdateUtil
import com.ralrarex.quotesAltDesign.domain.util.QwotableFileUpdateUtilImpl
import com.ralrarex.quotesAltDesign.domain.util.RandomQuote
import com.ralrarex.quotesAltDesign.domain.util.RandomQuoteImpl
import com.ralrarex.quotesAltDesign.domain.util.apis.GameOfThronesAPI
import com.ralrarex.quotesAltDesign.domain.util.apis.JCQuotesAPI
import com.ralrarex.quotesAltDesign.domain.util.apis.KanyeRestAPI
import com.ralrarex.quotesAltDesign.domain.util.apis.QwotableAPI
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class AppModule {

    /**
     * reified T lets each provider pass only a base URL. Each call builds a separate Retrofit
     * instance. Retrofit rejects a base URL whose path doesn't end in "/", so a qwotable.server
     * value must keep its trailing slash.
     */
    private inline fun <reified T> api(baseUrl: String): T = Retrofit.Builder()
        .baseUrl(baseUrl)
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(T::class.java)

    /**
     * The four service bindings are singletons, so each service proxy is built once and shared.
     */
    @Provides
    @Singleton
    fun provideQwotableAPI(): QwotableAPI = api(AppBaseUrls.qwotableFiles)

    @Provides
    @Singleton
    fun provideKanyeRestAPI(): KanyeRestAPI = api(AppBaseUrls.kanyeRest)

    @Provides
    @Singleton
    fun provideGameOfThronesAPI(): GameOfThronesAPI = api(AppBaseUrls.gameOfThrones)

    @Provides
    @Singleton
    fun provideJCQuotesAPI(): JCQuotesAPI = api(AppBaseUrls.jamesClear)

    /**
     * Unscoped, so each injection point gets a new ConnectionHelperImpl.
     */
    @Provides
    fun provideConnectionHelper(@ApplicationContext context: Context): ConnectionHelper = ConnectionHelperImpl(context)

    /**
     * One database instance for the app; every DAO below comes from it.
     */
    @Provides
    @Singleton
    fun provideQwotableDatabase(@ApplicationContext context: Context): QwotableDatabase =
        Room.databaseBuilder(context, QwotableDatabase::class.java, QwotableDatabase.DATABASE_NAME).build()

    /**
     * Unscoped, but it always asks the singleton database, so every DAO works on the same tables.
     */
    @Provides
    fun provideQwotableDao(database: QwotableDatabase): QwotableDao = database.qwotableDao()

    /**
     * Unscoped. Every instance opens the same "qwotable_file" preferences, so a version written
     * through one is read by the others.
     */
    @Provides
    fun provideQwotableFileUpdateUtil(@ApplicationContext context: Context, qwotableAPI: QwotableAPI): QwotableFileUpdateUtil =
        QwotableFileUpdateUtilImpl(context, qwotableAPI)

    /**
     * Unscoped, so each injection builds a new RandomQuoteImpl over the shared services and a DAO
     * of the one database.
     */
    @Provides
    fun provideRandomQuote(
        @ApplicationContext context: Context,
        kanyeRestAPI: KanyeRestAPI,
        gameOfThronesAPI: GameOfThronesAPI,
        jcQuotesAPI: JCQuotesAPI,
        qwotableDao: QwotableDao
    ): RandomQuote = RandomQuoteImpl(context, kanyeRestAPI, gameOfThronesAPI, jcQuotesAPI, qwotableDao)

    /**
     * A singleton, so the unscoped helper, version store and random-quote source it receives are
     * created once and then kept for the app's lifetime.
     */
    @Provides
    @Singleton
    fun provideQwotableRepository(
        qwotableDao: QwotableDao,
        qwotableAPI: QwotableAPI,
        connectionHelper: ConnectionHelper,
        qwotableFileUpdateUtil: QwotableFileUpdateUtil,
        randomQuote: RandomQuote
    ): QwotableRepository = QwotableRepositoryImpl(qwotableAPI, qwotableDao, connectionHelper, qwotableFileUpdateUtil, randomQuote)
}
