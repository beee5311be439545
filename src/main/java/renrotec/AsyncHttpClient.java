/*
 * Sends HTTP POST requests asynchronously over one shared Apache DefaultHttpClient backed by a
 * thread-safe connection pool. The constructor sets up the timeouts, the http and https schemes,
 * the interceptors, the retry handler and a bounded thread pool. Each post overload turns its
 * arguments into an HttpPost carrying an optional entity and hands it to executeRequest.
 * executeRequest submits a RequestTask to the pool and, when a Context is given, records a weak
 * reference to the returned Future under that Context in a WeakHashMap, so neither the Context nor
 * the Future is kept alive by the record.
 */
package renrotec;

import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.apache.http.HttpEntity;
import org.apache.http.HttpVersion;
import org.apache.http.client.methods.HttpEntityEnclosingRequestBase;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.conn.params.ConnManagerParams;
import org.apache.http.conn.params.ConnPerRouteBean;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HttpContext;
import org.apache.http.protocol.SyncBasicHttpContext;

/**
 * 异步HTTP请求处理
 */
public class AsyncHttpClient {
	/** 设置最大连接数 */
	private static int MAX_CONNECTIONS_PER_ROUTE = 10;
	/** HTTP超时（20s） */
	private static int timeoutMillis = 20000;
	
	/* HttpClient上下文 */
	private final HttpContext httpContext;
	/* HttpClient实例 */
	private final DefaultHttpClient client;
	/**
	 * Five core and ten maximum threads with a three-slot queue and zero keep-alive, so threads
	 * above the core end as soon as they are idle. When ten tasks are running and three are
	 * queued, CallerRunsPolicy runs the next task on the thread that called post, so post can then
	 * block its caller for a whole request.
	 */
	private ThreadPoolExecutor executor; 
	/**
	 * Keyed weakly, so an entry disappears once its Context is no longer referenced elsewhere; the
	 * Futures in each list are also weak and may read back as null once collected.
	 */
	private final Map<Context, List<WeakReference<Future<?>>>> requestFutures;
	final Map<String, String> headers;

	/**
	 * 构造方法
	 */
	public AsyncHttpClient() {
		//初始化HTTP参数
		BasicHttpParams httpParams = new BasicHttpParams();
		//连接超时
		ConnManagerParams.setTimeout(httpParams, timeoutMillis);
		// The per-route and total limits are both 10, so requests to a single host can take the
		// whole pool.
		ConnManagerParams.setMaxConnectionsPerRoute(httpParams, 
				new ConnPerRouteBean(MAX_CONNECTIONS_PER_ROUTE));
		ConnManagerParams.setMaxTotalConnections(httpParams, 10);
		//socket超时
		HttpConnectionParams.setSoTimeout(httpParams, timeoutMillis);
		// The same 20 s value bounds waiting for a pooled connection, opening the connection and
		// each socket read.
		HttpConnectionParams.setConnectionTimeout(httpParams, timeoutMillis);
		//禁用Nagle算法
		HttpConnectionParams.setTcpNoDelay(httpParams, true);
		//socket buffer尺寸
		HttpConnectionParams.setSocketBufferSize(httpParams, 8192);
		//HTTP 1.1
		HttpProtocolParams.setVersion(httpParams, HttpVersion.HTTP_1_1);
		// The User-Agent is set once in the shared params, so every request sends the same value.
		HttpProtocolParams.setUserAgent(httpParams, String.format("thinkandroid/%s (http://www.thinkandroid.cn)", "1.1"));
		
		//初始化支持的协议
		SchemeRegistry schemeRegistry = new SchemeRegistry();
		// Ports 80 and 443 are used when a URL gives none; https connections go through the
		// library's default SSL socket factory.
		schemeRegistry.register(new Scheme("http",
				PlainSocketFactory.getSocketFactory(), 80)); //HTTP
		schemeRegistry.register(new Scheme("https", 
				SSLSocketFactory.getSocketFactory(), 443)); //HTTPS
		
		//初始客户端连接池
		ThreadSafeClientConnManager connMgr = new ThreadSafeClientConnManager(
				httpParams, schemeRegistry);
		
		//初始化httpContext
        this.httpContext = new SyncBasicHttpContext(new BasicHttpContext());
        
        //初始化httpClient，有效期内用于新的http请求
        this.client = new DefaultHttpClient(connMgr, httpParams);
        
        //添加请求和响应拦截器
        this.client.addRequestInterceptor(new RequestInterceptor(this));
        // Both interceptors receive this client instance and run on every request and response
        // sent through client.
        this.client.addResponseInterceptor(new ResponseInterceptor(this));
        
        //设置重试次数
        this.client.setHttpRequestRetryHandler(new RetryHandler(5));
        
        //初始化线程池
        this.executor = new ThreadPoolExecutor(5, 10, 0L, TimeUnit.SECONDS,
                 new ArrayBlockingQueue<Runnable>(3), new ThreadPoolExecutor.CallerRunsPolicy());
        
        //缓存请求列表 <Context, List<Future>>
 		this.requestFutures = new WeakHashMap<Context, List<WeakReference<Future<?>>>>();

 		//初始化请求Header
 		this.headers = new HashMap<String, String>();
	}
	
	/**
	 * 构造请求对象
	 * @param p 表单请求实体
	 * @return 表单请求实体对象
	 */
	private HttpEntity buildEntity(RequestParams p) {
		// Null params give a null entity, which attachEntity then skips, so the POST is sent
		// without a body.
		HttpEntity e = null;
		if (p != null) {
			e = p.getEntity();
		}
		return e;
	}
	
	/**
	 * 生成请求对象
	 * @param requestBase 请求对象
	 * @param e 表单请求实体
	 * @return 请求对象
	 */
	private HttpEntityEnclosingRequestBase attachEntity(
			HttpEntityEnclosingRequestBase requestBase, HttpEntity e) {
		// A null entity leaves the request as it is rather than setting an empty body.
		if (e != null) {
			requestBase.setEntity(e);
		}
		return requestBase;
	}
	
	/**
	 * 以HTTP POST 方式提交表单数据
	 * @param url 提交地址
	 * @param params 表单请求实体
	 * @param responseHandler HTTP请求回调处理
	 */
	public void post(String url, RequestParams params, JsonResponseCallback responseHandler) {
		// With no Context, executeRequest does not record the Future in requestFutures.
		post(null, url, params, responseHandler);
	}
	
	/**
	 * 以HTTP POST 方式提交表单数据
	 * @param context 上下文
	 * @param url 提交地址
	 * @param params 表单请求实体
	 * @param responseHandler HTTP请求回调处理
	 */
	public void post(Context context, String url, RequestParams params, JsonResponseCallback responseHandler) {
        // The content type is passed as null, so executeRequest adds no explicit Content-Type
        // header for form posts.
        post(context, url, buildEntity(params), null, responseHandler);
    }
	
	/**
	 * 以HTTP POST 方式提交表单数据
	 * @param context 上下文
	 * @param url 提交地址
	 * @param entity 表单请求实体
	 * @param contentType 请求内容类型
	 * @param responseHandler HTTP请求回调处理
	 */
	public void post(Context context, String url, HttpEntity entity, 
			String contentType, JsonResponseCallback responseHandler) {
        //构造请求对象，post表单请求必须为一种实体
        HttpEntityEnclosingRequestBase request = attachEntity(new HttpPost(url), entity);
        // Every request runs against the one synchronized httpContext built in the constructor.
        executeRequest(client, httpContext, request, contentType, responseHandler, context);
    }
	
	/**
	 * 线程池模式异步请求
	 * @param client 客户端实例
	 * @param context 上下文
	 * @param request 请求对象
	 * @param contentType 内容类型
	 * @param responseHandler 请求回调适配器
	 * @param autoCancelContext 用于登记该请求的context对象
	 */
	protected void executeRequest(DefaultHttpClient client, HttpContext context, HttpUriRequest request, 
            String contentType, JsonResponseCallback responseHandler, Context autoCancelContext) {
        // addHeader appends rather than replaces, so a Content-Type already on the request stays
        // next to this one.
        if (contentType != null) {
            request.addHeader("Content-Type",contentType);
        }
        //执行异步请求
        Future<?> requestHandle = executor.submit(new RequestTask(client, context, request, responseHandler));
        //存储请求列表
        if (autoCancelContext != null) {
            // The first request for a Context creates its list; later requests for the same
            // Context append to it.
            List<WeakReference<Future<?>>> requestList = requestFutures.get(autoCancelContext);
            if (requestList == null) {
                requestList = new LinkedList<WeakReference<Future<?>>>();
                requestFutures.put(autoCancelContext, requestList);
            }
            // Only a weak reference is kept, so a finished Future can be garbage collected and its
            // entry then reads as null.
            requestList.add(new WeakReference<Future<?>>(requestHandle));
        }
    }
}
