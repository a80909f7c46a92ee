# Stand-in for the bank's account server: serves the accounts of a JSON data file on localhost.
import json
import sys
from datetime import datetime
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from pathlib import Path
from urllib.parse import parse_qsl, urlsplit

DATA = json.loads(Path(sys.argv[2] if len(sys.argv) > 2 else Path(__file__).with_name('accounts.json')).read_text())
BLANK_PDF = (b'%PDF-1.4\n1 0 obj<</Type/Catalog/Pages 2 0 R>>endobj 2 0 obj<</Type/Pages/Kids[3 0 R]/Count 1>>endobj '
             b'3 0 obj<</Type/Page/MediaBox[0 0 595 842]>>endobj trailer<</Root 1 0 R>>\n%%EOF\n')


def answer(path, query):
    parts = path.strip('/').split('/')
    account = DATA.get(parts[1]) if len(parts) > 2 and parts[0] == 'accounts' else None
    route = parts[2:]
    if account is None:
        return None
    if route == ['transactions']:
        when = datetime.fromisoformat
        items = [t for t in account['transactions'] if when(query.get('fromDate', t['bookingDate']))
                 <= when(t['bookingDate']) <= when(query.get('toDate', t['bookingDate']))]
        page, size = int(query.get('page', 0)), int(query.get('size', 10))
        return {'content': items[page * size:(page + 1) * size], 'page': page, 'size': size,
                'totalPages': -(-len(items) // size)}
    if route == ['balances']:
        return account['balances']
    if route == ['statements']:
        return [s for s in account['statements'] if s['issued'][:7] == query.get('month')]
    if route in [['statements', str(s['id'])] for s in account['statements']]:
        return BLANK_PDF


class Handler(BaseHTTPRequestHandler):
    def do_GET(self):
        url = urlsplit(self.path)
        print(self.headers.get('x-correlation-id'), url.path, flush=True)
        body = answer(url.path, dict(parse_qsl(url.query)))
        self.send_response(404 if body is None else 200)
        self.send_header('Content-Type', 'application/pdf' if body is BLANK_PDF else 'application/json')
        self.end_headers()
        if body is None:
            body = [{'code': 'NOT_FOUND', 'message': 'Nothing at ' + url.path}]
        self.wfile.write(body if body is BLANK_PDF else json.dumps(body).encode())


server = ThreadingHTTPServer(('localhost', int(sys.argv[1])), Handler)
print(server.server_port, flush=True)
server.serve_forever()
