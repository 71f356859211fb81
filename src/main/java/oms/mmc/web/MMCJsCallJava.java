/*
 * Exposes native callbacks to page script in a WebView by forwarding each JsBridge call to a
 * delegate supplied at construction. Methods with no result post the delegate call to the main
 * thread through a Handler on the main Looper, so UI work runs there and the script call returns
 * before the delegate has run. Methods that return a String call the delegate directly on the
 * calling thread, because the value must come back to script synchronously. Most calls come in two
 * forms: one taking a parameter string and an overload that adds a callback string, both forwarded
 * unchanged.
 */
package oms.mmc.web;

import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

import java.io.Serializable;

public class MMCJsCallJava implements JsBridge,Serializable{
    
    /**
     * Receives every forwarded call; the constructor stores it as given, without a null check.
     */
    protected JsBridge mJsCallJavaCallBack;
    protected Handler mHandler;
    
    public MMCJsCallJava(JsBridge callJavaCallBack) {
    	mJsCallJavaCallBack = callJavaCallBack;
        // Bound to the main Looper whatever thread constructs this object, so every posted
        // runnable runs on the UI thread.
        mHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * 运行在UI线程上
     *
     * @param runnable
     */
    protected void runOnUiThread(Runnable runnable) {
        // post only queues the runnable, so queued calls run one at a time in the order they were
        // posted, after the main thread finishes its current work.
        mHandler.post(runnable);
    }
    
    @JavascriptInterface
	@Override
	public void MMCCloseWindow() {
        // Script gets control back at once; any exception from the delegate is thrown later on the
        // main thread, not returned to script.
        runOnUiThread(new Runnable() {
            public void run() {
            	// The runnable reads the mJsCallJavaCallBack field when it runs, so if the field
            	// is replaced before the post executes, the call goes to the new delegate.
            	mJsCallJavaCallBack.MMCCloseWindow();
            }
        });
	}
    
    @JavascriptInterface
	@Override
	public void MMCComment() {
    	runOnUiThread(new Runnable() {
            public void run() {
            	mJsCallJavaCallBack.MMCComment();
            }
        });
	}
    
    @JavascriptInterface
	@Override
	public void MMCDailySign(final String parms) {
    	runOnUiThread(new Runnable() {
            public void run() {
            	mJsCallJavaCallBack.MMCDailySign(parms);
            }
        });
	}
    
    @JavascriptInterface
	@Override
	public void MMCDownLoadApp(final String parms) {
    	runOnUiThread(new Runnable() {
            public void run() {
            	mJsCallJavaCallBack.MMCDownLoadApp(parms);
            }
        });
	}

    @JavascriptInterface
	@Override
	public String MMCGetCommonParams() {
		// Runs synchronously on the thread WebView uses for bridge calls, not on the UI thread, so
		// the delegate must tolerate being called from there; its return value is what script
		// receives.
		return mJsCallJavaCallBack.MMCGetCommonParams();
	}
    
    @JavascriptInterface
	@Override
	public void MMCGoto(final String parms) {
    	runOnUiThread(new Runnable() {
            public void run() {
            	mJsCallJavaCallBack.MMCGoto(parms);
            }
        });
	}
    
    @JavascriptInterface
	@Override
	public void MMCLocalNotification(final String parms) {
    	runOnUiThread(new Runnable() {
            public void run() {
            	mJsCallJavaCallBack.MMCLocalNotification(parms);
            }
        });
	}
    
    @JavascriptInterface
	@Override
	public void MMCLogin() {
    	runOnUiThread(new Runnable() {
            public void run() {
            	mJsCallJavaCallBack.MMCLogin();
            }
        });
	}
    
    @JavascriptInterface
	@Override
	public void MMCLogout() {
    	runOnUiThread(new Runnable() {
            public void run() {
            	mJsCallJavaCallBack.MMCLogout();
            }
        });
	}
    
    @JavascriptInterface
	@Override
	public String MMCOnlineGetUserInfo(String parms) {
		return mJsCallJavaCallBack.MMCOnlineGetUserInfo(parms);
	}
    
    @JavascriptInterface
	@Override
	public void MMCOnlinePay(final String parms) {
    	// Every void call shares mHandler, so a script that calls MMCLogin and then MMCOnlinePay
    	// gets the delegate calls in that same order.
    	runOnUiThread(new Runnable() {
            public void run() {
            	mJsCallJavaCallBack.MMCOnlinePay(parms);
            }
        });
	}
    
    @JavascriptInterface
	@Override
	public void MMCOnlineUserInfo(final String parms) {
    	runOnUiThread(new Runnable() {
            public void run() {
            	mJsCallJavaCallBack.MMCOnlineUserInfo(parms);
            }
        });
	}
    
    @JavascriptInterface
	@Override
	public void MMCOpenWindow(final String parms) {
    	runOnUiThread(new Runnable() {
            public void run() {
            	mJsCallJavaCallBack.MMCOpenWindow(parms);
            }
        });
	}
    
    @JavascriptInterface
	@Override
	public void MMCRegist() {
    	runOnUiThread(new Runnable() {
            public void run() {
            	mJsCallJavaCallBack.MMCRegist();
            }
        });
	}
    
    @JavascriptInterface
	@Override
	public void MMCShare(final String parms) {
    	runOnUiThread(new Runnable() {
            public void run() {
            	mJsCallJavaCallBack.MMCShare(parms);
            }
        });
	}
    
	@Override
	public void QimingAskForWechat(final String parms) {
    	runOnUiThread(new Runnable() {
            public void run() {
            	mJsCallJavaCallBack.QimingAskForWechat(parms);
            }
        });
	}
    
	@Override
	public void QimingDashiMsg(final String parms) {
    	runOnUiThread(new Runnable() {
            public void run() {
            	mJsCallJavaCallBack.QimingDashiMsg(parms);
            }
        });
	}
    
	@Override
	public void QimingShowPaidTipsDialog(final String parms) {
    	runOnUiThread(new Runnable() {
            public void run() {
            	mJsCallJavaCallBack.QimingShowPaidTipsDialog(parms);
            }
        });
	}

    @JavascriptInterface
	@Override
	public String getAppInfo() {
		return mJsCallJavaCallBack.getAppInfo();
	}
    
    @JavascriptInterface
	@Override
	public String getDeviceInfo() {
		return mJsCallJavaCallBack.getDeviceInfo();
	}

    @JavascriptInterface
	@Override
	public String getLastUserInfoFromApp() {
		return mJsCallJavaCallBack.getLastUserInfoFromApp();
	}

    @JavascriptInterface
	@Override
	public String getUserInfo() {
		return mJsCallJavaCallBack.getUserInfo();
	}

	@JavascriptInterface
	@Override
	public void showAd() {
		runOnUiThread(new Runnable() {
			public void run() {
				mJsCallJavaCallBack.showAd();
			}
		});
	}

	/**
	 * Overload taking a parameter string; script selects between it and the no-argument
	 * MMCCloseWindow by how many arguments it passes.
	 */
	@JavascriptInterface
	@Override
	public void MMCCloseWindow(final String parms) {
		runOnUiThread(new Runnable() {
			public void run() {
				mJsCallJavaCallBack.MMCCloseWindow(parms);
			}
		});
	}

	@JavascriptInterface
	@Override
	public void MMCComment(final String parms) {
		runOnUiThread(new Runnable() {
			public void run() {
				mJsCallJavaCallBack.MMCComment(parms);
			}
		});
	}

	@JavascriptInterface
	@Override
	public void MMCDailySign(final String parms, final String callback) {
		runOnUiThread(new Runnable() {
			public void run() {
				mJsCallJavaCallBack.MMCDailySign(parms,callback);
			}
		});
	}

	@JavascriptInterface
	@Override
	public String MMCGetCommonParams(String parms) {
		return mJsCallJavaCallBack.MMCGetCommonParams(parms);
	}

	@JavascriptInterface
	@Override
	public void MMCGoto(final String parms,final String callback) {
		runOnUiThread(new Runnable() {
			public void run() {
				mJsCallJavaCallBack.MMCGoto(parms,callback);
			}
		});
	}

	@JavascriptInterface
	@Override
	public void MMCLocalNotification(final String parms, final String callback) {
		runOnUiThread(new Runnable() {
			public void run() {
				mJsCallJavaCallBack.MMCLocalNotification(parms,callback);
			}
		});
	}

	@JavascriptInterface
	@Override
	public void MMCLogin(final String parms) {
		runOnUiThread(new Runnable() {
			public void run() {
				mJsCallJavaCallBack.MMCLogin(parms);
			}
		});
	}

	@JavascriptInterface
	@Override
	public String MMCOnlineGetUserInfo(String parms, String callback) {
		// Like the one-argument form, this returns the delegate's string synchronously on the
		// bridge thread instead of posting.
		return mJsCallJavaCallBack.MMCOnlineGetUserInfo(parms,callback);
	}

	@JavascriptInterface
	@Override
	public void MMCOnlinePay(final String parms,final String callback) {
		runOnUiThread(new Runnable() {
			public void run() {
				mJsCallJavaCallBack.MMCOnlinePay(parms,callback);
			}
		});
	}

	@JavascriptInterface
	@Override
	public void MMCOnlineUserInfo(final String parms, final String callback) {
		runOnUiThread(new Runnable() {
			public void run() {
				mJsCallJavaCallBack.MMCOnlineUserInfo(parms,callback);
			}
		});
	}

	@JavascriptInterface
	@Override
	public void MMCOpenWindow(final String parms, final String callback) {
		runOnUiThread(new Runnable() {
			public void run() {
				mJsCallJavaCallBack.MMCOpenWindow(parms,callback);
			}
		});
	}

	@JavascriptInterface
	@Override
	public void MMCRegist(final String parms) {
		runOnUiThread(new Runnable() {
			public void run() {
				mJsCallJavaCallBack.MMCRegist(parms);
			}
		});
	}

	@JavascriptInterface
	@Override
	public void MMCShare(final String parms, final String callback) {
		runOnUiThread(new Runnable() {
			public void run() {
				mJsCallJavaCallBack.MMCShare(parms,callback);
			}
		});
	}

	@Override
	public void QimingAskForWechat(final String parms, final String callback) {
		runOnUiThread(new Runnable() {
			public void run() {
				mJsCallJavaCallBack.QimingAskForWechat(parms,callback);
			}
		});
	}

	@Override
	public void QimingDashiMsg(final String parms, final String callback) {
		runOnUiThread(new Runnable() {
			public void run() {
				mJsCallJavaCallBack.QimingDashiMsg(parms,callback);
			}
		});
	}

	@Override
	public void QimingShowPaidTipsDialog(final String parms, final String callback) {
		runOnUiThread(new Runnable() {
			public void run() {
				mJsCallJavaCallBack.QimingShowPaidTipsDialog(parms,callback);
			}
		});
	}

	/**
	 * The parameterised getters mirror the no-argument ones and also return straight from the
	 * delegate without posting.
	 */
	@JavascriptInterface
	@Override
	public String getAppInfo(String parms) {
		return mJsCallJavaCallBack.getAppInfo(parms);
	}

	@JavascriptInterface
	@Override
	public String getDeviceInfo(String parms) {
		return mJsCallJavaCallBack.getDeviceInfo(parms);
	}

	@JavascriptInterface
	@Override
	public String getLastUserInfoFromApp(String parms) {
		return mJsCallJavaCallBack.getLastUserInfoFromApp(parms);
	}

	@JavascriptInterface
	@Override
	public String getUserInfo(String parms) {
		return mJsCallJavaCallBack.getUserInfo(parms);
	} 
	
	
}
