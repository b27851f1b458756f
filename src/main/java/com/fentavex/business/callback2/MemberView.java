/*
 * Extends the base view with callbacks that deliver member details, such as status, user, page and
 * contact text, plus one for the empty state.
 */
package com.fentavex.business.callback2;

import com.fentavex.business.bean.User;

public interface MemberView extends BaseView {
    void  showStatus ( int status  );

    void  showUser ( User user  );

    void showPage(int page );

    void   showName( String user  );

    void   showPhone ( String user  );

    void  showTip( String user  );

  void  showDeleted( int  de  );

  void  showEmpty(  );    //当啥也没有的时候
}
