/*
 * STAND-IN for the larger system's sign-in, which is not part of this program.
 * When the HTTP session has no staff yet, it signs the request in as the staff named in
 * rtmm.properties (signin.staffNo, signin.storeNo — 0 for head office —, signin.lang).
 */
package com.tortevio.rtmm.stub;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import com.tortevio.rtmm.common.session.SessionHelper;

public class SignInStandInFilter implements Filter {

    private final Properties settings = new Properties();

    public SignInStandInFilter() {
        try (InputStream in = getClass().getClassLoader().getResourceAsStream("rtmm.properties")) {
            settings.load(in);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void init(FilterConfig filterConfig) {
    }

    @Override
    public void doFilter(ServletRequest request, ServletResponse response, FilterChain chain)
            throws IOException, ServletException {
        HttpSession session = ((HttpServletRequest) request).getSession();
        if (session.getAttribute(SessionHelper.STAFF_NO) == null) {
            session.setAttribute(SessionHelper.STAFF_NO, Integer.valueOf(settings.getProperty("signin.staffNo")));
            session.setAttribute(SessionHelper.STORE_NO, Integer.valueOf(settings.getProperty("signin.storeNo")));
            session.setAttribute(SessionHelper.STAFF_LANG, settings.getProperty("signin.lang"));
        }
        chain.doFilter(request, response);
    }

    @Override
    public void destroy() {
    }
}
