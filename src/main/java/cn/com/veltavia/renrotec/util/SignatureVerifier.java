package cn.com.veltavia.renrotec.util;

import cn.com.veltavia.renrotec.db.SecretDao;

import renrotec.HashEncoder;

/**
 * 登录会话校验：用户、密码与本地保存的账号（SecretDao）一致，且认证码就是为该用户保存的认证码时，
 * 由三者生成会话密钥；否则返回空串。
 */
public final class SignatureVerifier {

	public static String verifyPayload(String userId, String password, String authcode) {
		if (StringUtil.isEmpty(authcode) || !authcode.equals(SecretDao.getAuthCode(userId))
				|| !SecretDao.checkUserPassword(userId, password)) {
			return "";
		}
		return HashEncoder.digestString(userId + ":" + password + ":" + authcode);
	}
}
